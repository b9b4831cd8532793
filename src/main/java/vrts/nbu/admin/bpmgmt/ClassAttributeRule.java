package vrts.nbu.admin.bpmgmt;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.BitSet;
import java.util.Hashtable;
import java.util.Vector;

import vrts.LocalizedConstants;
import vrts.common.utilities.CollatableString;
import vrts.common.utilities.Debug;
import vrts.common.utilities.ParameterList;
import vrts.nbu.BackupCopyTypeStrings;
import vrts.nbu.ClassTypeStrings;
import vrts.nbu.NBUConstants;
import vrts.nbu.ScheduleTypeStrings;
import vrts.nbu.admin.icache.GlobalAttrInfo;

// class attribute rule
class ClassAttributeRule extends BackupPolicyObject implements LocalizedString, NBUConstants {
   private static final String UNDEFINED = LocalizedConstants.ST_undefined;

   // this is the parameter value that indicates that backup copy range contains a single value.
   private static final String DEFAULT_BACKUP_COPY_RANGE = "0-0:0";

   // constants
   public static final int MUST_BE_NO = 0;
   public static final int MUST_BE_YES = 1;
   public static final int YES_OR_NO = 2;

   public static final int CANT_CHANGE = 0;
   public static final int CAN_CHANGE_ALWAYS = 1;   

   public static final int TIR_MAX_MOVE_DETECTION = 2;
   public static final int TIR_MAX_NO_MOVE_DETECTION = 1;   
   
   /**
    * Indexed by MUST_BE_NO, MUST_BE_YES and YES_OR_NO; only YES_OR_NO is editable.
    */
   static boolean yesNoFieldEditable[] = { false, false, true };
   
   /**
    * The value of a fixed attribute: true only for MUST_BE_YES. The constructor sets its own
    * default for editable fields instead.
    */
   static boolean yesNoFieldDefault[] = { false, true, false };
   
   /**
    * Rows are indexed by the server's 0-5 value, with one column per schedule group.
    * processYesNoMaybe hands out these rows themselves, so every rule holding one shares it and
    * nothing may write into it.
    */
   static boolean yesNoMaybeFieldEditable[][] = {
           { false, false, false, false, false }, // per job match class
           { true,  true,  true,  true,  true  }, // editable
           { false, false, true,  false, false }, // yes
           { true,  true,  false, false, true  }, // ignore global
           { false, false, true,  true,  false }, // NO
           { true,  false, false, false, true  }  // match global 
       };
   
   // cache the list of data mover types for each data mover type parameter
   // string to avoid having to recreate the list each time
   private static Hashtable dataMoverTypeLists = new Hashtable();
   
   // offsets into the arrays returned by processMinMaxDefaults()
   private static final int MIN_OFFSET = 0;
   private static final int MAX_OFFSET = 1;
   private static final int DEFAULT_OFFSET = 2;
   private static final int USER_DEFAULT_OFFSET = 3;

   // fields
   // policy types that are NFS classes
   public static final BitSet isNFS = new BitSet( ClassTypeStrings.classTypes.length );
   // policy types that are *not* wizard classes
   private static final BitSet isNotWizardClass = new BitSet( ClassTypeStrings.classTypes.length );
   // policy types that do not allow clients
   private static final BitSet cannotHaveClients = new BitSet( ClassTypeStrings.classTypes.length );
   // policy types that do not require clients when doing a manual backup
   private static final BitSet dontRequireClientsForManualBackup = new BitSet( ClassTypeStrings.classTypes.length );

   private int         classType;
   private ScheduleTypeStrings scheduleTypes = null;
   
   // policy type attributes
   boolean wizardSupported = false;
   boolean nfsSupported  = true;
   private boolean clientsAllowed = true;
   private boolean clientsRequiredForManualBackup = true;
   boolean activeEditable;
   boolean activeDefault;
   boolean compressionEditable;
   boolean compressionDefault;
   boolean followNFSEditable;
   boolean followNFSDefault;
   boolean crossMountPtEditable;
   boolean crossMountPtDefault;
   boolean tirEditable;
   boolean tirDefault;
   boolean tirMoveDetectionEditable = false;
   boolean tirMoveDetectionDefault = false;
   boolean ifrfrEditable;
   boolean ifrfrDefault;
   boolean encryptionEditable;
   int encryptionDefault;
   boolean bliEditable;
   boolean bliDefault;
   boolean concurrentDSEditable = false;
   boolean concurrentDSDefault = false;
   boolean effectiveDateEditable = false;
   boolean calendarEditable = false;
   private boolean checkpointRestartEditable = false;
   private boolean checkpointRestartDefault = false;
   boolean multipleCopiesEditable = false;
   int multipleCopiesDefault = 1;
   int multipleCopiesMin = 1;
   int multipleCopiesMax = 1;
   boolean        retainSnapshotsEditable       = false;
   boolean        retainSnapshotsDefault        = false;
   boolean        offhostBackupEditable         = false;
   boolean        offhostBackupDefault          = false;
   boolean        useAlternateClientEditable    = false;
   boolean        useAlternateClientDefault     = false;
   boolean        useDataMoverEditable          = false;
   boolean        useDataMoverDefault           = false;
   boolean        dataMoverTypeEditable         = false;
   int            dataMoverTypeMin;
   int            dataMoverTypeMax;
   int            dataMoverTypeDefault;   
   boolean        alternateClientEditable = false;
   boolean        snapshotMethodEditable = false;
   boolean        snapshotMethodArgsEditable = false;
   boolean        disasterRecoveryEditable = false;
   boolean        disasterRecoveryDefault  = false;
   boolean        frozenImageEditable = false;
   boolean        frozenImageDefault  = false;   

   // class-level attributes
   boolean        classVolPoolEditable  = false;
   boolean        classStorUnitEditable = false;
   boolean        keywordEditable       = false;
   boolean        priorityEditable      = false;
   boolean        maxJobsPerClassEditable = false;
   boolean        maxJobsPerClientEditable = false;
   
   // schedule attributes - each array has one element per
   // schedule group
   boolean schedMultipleCopiesEditable[];
   boolean schedVolPoolEditable[];
   boolean schedStorUnitEditable[];
   boolean frequencyEditable[];
   boolean schedTypeEditable[];
   boolean schedMaxMPXEditable[];
   boolean schedRetLevelEditable[];
   private boolean schedSyntheticBackupsEditable[];
   private boolean schedDiskOnlyBackupsEditable[];
   
   // min, max and default values for fields that have a range of values
   int            frequencyMin;
   int            frequencyMax;
   int            frequencyDefaults[];
   int            priorityMin;
   int            priorityMax;
   int            priorityDefaults[];
   int            maxJobsPerClassMin;
   int            maxJobsPerClassMax;
   int            maxJobsPerClassDefaults[];
   int            enabledCheckpointRestartMin;
   int            enabledCheckpointRestartMax;
   int            enabledCheckpointRestartDefault;
   int            disabledCheckpointRestartMin;
   int            disabledCheckpointRestartMax;
   int            disabledCheckpointRestartDefault;
   
   // the following field simply says what schedule types are valid
   // for this particular class type
   boolean        supportedSchedTypes[];
   
   // per-schedule type values
   int            schedMultipleCopiesMin;
   int            schedMultipleCopiesMax;
   int            schedMultipleCopiesDefaults[];
   int            schedTypeDefault;
   int            schedMaxMPXMin;
   int            schedMaxMPXMax;
   int            schedMaxMPXDefaults[];
   int            retLevelMin;
   int            retLevelMax;
   int            retLevelDefaults[];
   int            tirMin = 0; // set defaults in case obtaining
   int            tirMax = 0; // this info from master server fails
   /**
    * Evaluated at field initialization while tirMax is still 0, so this starts at 0 and does not
    * follow later changes to tirMax.
    */
   int            tirRangeDefault = tirMax;

   // other fields
   private Vector dataMoverTypeList;
   
   // static initializer
   static {
      // BitSet.size() is the allocated bit count. That is a whole number of 64-bit words, at least
      // classTypes.length, so this loop marks every index up to that size as NFS, including
      // indexes past the last policy type. Only 13 and 14 are then cleared.
      for( int i = 0; i < isNFS.size(); i++ ) {
         isNFS.set( i );
      }
      isNFS.clear( 13 );
      isNFS.clear( 14 );
      
      // Type 30 alone is excluded from wizards, may not have clients and needs none for a manual
      // backup.
      isNotWizardClass.set( 30 );
      cannotHaveClients.set( 30 );
      dontRequireClientsForManualBackup.set( 30 );
   }
   
   private static final int DEBUG_LEVEL = 4096;
   
   /**
    * Return the policy type id associated with this
    * class attributes rule.
    * @return policy type.
    */
   public int getClassType()
   {
      return (classType);
   }
   
   /**
    * Creates a new class attribute rule object.
    * 
    * @param  params parameter list returned from command on master server
    * @throws CommandOutputException if the parameters are invalid
    */
   public ClassAttributeRule(ParameterList params, GlobalAttrInfo info,
			       int revisionLevel)
       throws CommandOutputException
   {
       if (revisionLevel < 3) {
	  // revision levels below 3 are not supported
	  throw new CommandOutputException("invalid revision level "+revisionLevel);
       }

	  // One RangeReference serves both list parses below. range.range must be read after each
	  // parse and before the next processListRange call reinitializes it.
	  RangeReference range = new RangeReference( this );				  

      // find which type of policy this is
      this.classType = params.getIntParameter( "Type", -1 );
      // determine from table whether this is an NFS type or not
      nfsSupported = isNFS.get( classType );
      wizardSupported = !isNotWizardClass.get( classType );
      clientsAllowed = !cannotHaveClients.get( classType );
      clientsRequiredForManualBackup = !dontRequireClientsForManualBackup.get( classType );

      // validate pieces
      int yesNoFieldIndex;
      
	  // Effective Date and Calendar are editable if calendar schedules are allowed
	  effectiveDateEditable = info.allowCalendarSchedules;
	  calendarEditable = info.allowCalendarSchedules;
      // Parameters read with UNDEFINED as fallback are expected from the server. When one is
      // absent, that placeholder is handed to the parser in place of a number. Parameters with a
      // literal fallback such as "0" are optional.
      try {
	 yesNoFieldIndex = processYesNo( params.getParameter( "y-act", UNDEFINED ) );
	 activeEditable = yesNoFieldEditable[ yesNoFieldIndex ];
	 // Active is the only yes/no attribute whose default is true when the server leaves it to the
	 // user; every other editable flag starts false.
	 activeDefault = activeEditable ? true : yesNoFieldDefault[ yesNoFieldIndex ];
	      
	 yesNoFieldIndex = processYesNo( params.getParameter( "y-comp", UNDEFINED ) );
	 compressionEditable = yesNoFieldEditable[ yesNoFieldIndex ];
	 compressionDefault = compressionEditable ? false : yesNoFieldDefault[ yesNoFieldIndex ];
	 
	 yesNoFieldIndex = processYesNo( params.getParameter( "y-NFS", UNDEFINED ) );
	 followNFSEditable = yesNoFieldEditable[ yesNoFieldIndex ];
	 followNFSDefault = followNFSEditable ? false : yesNoFieldDefault[ yesNoFieldIndex ];
	 
	 yesNoFieldIndex = processYesNo( params.getParameter( "y-mnt_pnts", UNDEFINED ) );
	 crossMountPtEditable = yesNoFieldEditable[ yesNoFieldIndex ];
	 crossMountPtDefault = crossMountPtEditable ? false : yesNoFieldDefault[ yesNoFieldIndex ];
	      
         yesNoFieldIndex = processYesNo( params.getParameter( "y-tir", UNDEFINED ) );
	 tirEditable = yesNoFieldEditable[ yesNoFieldIndex ];
	 tirDefault = tirEditable ? false : yesNoFieldDefault[ yesNoFieldIndex ];
	      
         yesNoFieldIndex = processYesNo( params.getParameter( "y-ifrfr", UNDEFINED ) );
	 ifrfrEditable = yesNoFieldEditable[ yesNoFieldIndex ];
	 ifrfrDefault = ifrfrEditable ? false : yesNoFieldDefault[ yesNoFieldIndex ];
	      
         // When encryption is not allowed it is never editable. Its default comes from r-encr
         // below, not from y-encr.
         if(info.allowEncryption)
	 {
	      yesNoFieldIndex = processYesNo( params.getParameter( "y-encr", UNDEFINED ) );
	      encryptionEditable = yesNoFieldEditable[ yesNoFieldIndex ];
	 }
	 else
	{
	      yesNoFieldIndex = MUST_BE_NO;
	      encryptionEditable = false;
	}
	 
	if(info.allowBlockLevelIncrementals)
	{
	      yesNoFieldIndex = processYesNo( params.getParameter( "y-blkinc", UNDEFINED ) );
	      bliEditable = yesNoFieldEditable[ yesNoFieldIndex ];
	 }
	 else
	 {
	      // Forcing MUST_BE_NO here makes bliDefault false as well.
	      yesNoFieldIndex = MUST_BE_NO;
	      bliEditable = false;
	 }
	 bliDefault = bliEditable ? false : yesNoFieldDefault[ yesNoFieldIndex ];
	      
         yesNoFieldIndex = processYesNo( params.getParameter( "y-str", UNDEFINED ) );
	 concurrentDSEditable = yesNoFieldEditable[ yesNoFieldIndex ];
	 concurrentDSDefault = concurrentDSEditable ? false : yesNoFieldDefault[ yesNoFieldIndex ];
	 
	      
         yesNoFieldIndex = processYesNo( params.getParameter( "y-dis", UNDEFINED ) );
         disasterRecoveryEditable = yesNoFieldEditable[ yesNoFieldIndex ];
         disasterRecoveryDefault  = disasterRecoveryEditable ? false : yesNoFieldDefault[ yesNoFieldIndex ];
         
	 // From here the parameters fall back to "0", which is MUST_BE_NO: absent means not editable
	 // and off.
	 yesNoFieldIndex = processYesNo( params.getParameter( "y-cpr", "0" ) );
	 checkpointRestartEditable = yesNoFieldEditable[ yesNoFieldIndex ];
	 checkpointRestartDefault = checkpointRestartEditable ? false : yesNoFieldDefault[ yesNoFieldIndex ];

         yesNoFieldIndex = processYesNo( params.getParameter( "y-fi", "0" ) );
         frozenImageEditable = yesNoFieldEditable[ yesNoFieldIndex ];
         frozenImageDefault  = frozenImageEditable ? false : yesNoFieldDefault[ yesNoFieldIndex ];

         yesNoFieldIndex = processYesNo( params.getParameter( "y-pfi", "0" ) );
         retainSnapshotsEditable = yesNoFieldEditable[ yesNoFieldIndex ];
         retainSnapshotsDefault  = retainSnapshotsEditable ? false : yesNoFieldDefault[ yesNoFieldIndex ];
         
         yesNoFieldIndex = processYesNo( params.getParameter( "y-pohb", "0" ) );
         offhostBackupEditable = yesNoFieldEditable[ yesNoFieldIndex ];
         offhostBackupDefault  = offhostBackupEditable ? false : yesNoFieldDefault[ yesNoFieldIndex ];
         
         yesNoFieldIndex = processYesNo( params.getParameter( "y-uac", "0" ) );
         useAlternateClientEditable = yesNoFieldEditable[ yesNoFieldIndex ];
         useAlternateClientDefault  = useAlternateClientEditable ? false : yesNoFieldDefault[ yesNoFieldIndex ];
         
         yesNoFieldIndex = processYesNo( params.getParameter( "y-udm", "0" ) );
         useDataMoverEditable = yesNoFieldEditable[ yesNoFieldIndex ];
         useDataMoverDefault  = useDataMoverEditable ? false : yesNoFieldDefault[ yesNoFieldIndex ];         
         
         yesNoFieldIndex = processYesNo( params.getParameter( "y-dmt", "0" ) );
         // Only the editable flag comes from y-dmt; the type's default comes from the r-dmt list
         // below.
         dataMoverTypeEditable = yesNoFieldEditable[ yesNoFieldIndex ];
         
	 int[] multipleCopiesDefaults;
         // With the "0" fallback, min, max and default are all 0. Editing is offered only when
         // more than one copy is allowed; "1-4:2" gives min 1, max 4, default 2 and editable.
         multipleCopiesDefaults = processMinMaxDefaults(
	      params.getParameter( "r-cnc", "0" ) );
         multipleCopiesMin = getMin( multipleCopiesDefaults );
         multipleCopiesMax = getMax( multipleCopiesDefaults );
         multipleCopiesEditable = multipleCopiesMax > 1;
         multipleCopiesDefault = getDefault( multipleCopiesDefaults );
	 
	 // these are a minimum and a maximum
	 frequencyDefaults = processMinMaxDefaults(
	      params.getParameter( "r-freq", UNDEFINED ) );
	 frequencyMin = getMin( frequencyDefaults );
	 frequencyMax = getMax( frequencyDefaults );
	 // The array is replaced by its per-group expansion, so from here frequencyDefaults has five
	 // entries, not three or four. The same holds for the other Defaults arrays below.
	 frequencyDefaults = getDefaults( frequencyDefaults );
	
	 // returned values are the minimum and maximum priorities allowed and the default
	 priorityDefaults   = processMinMaxDefaults(
	      params.getParameter( "r-pri", UNDEFINED ) );
	 priorityMin = getMin( priorityDefaults );
	 priorityMax = getMax( priorityDefaults );
	 priorityDefaults = getDefaults( priorityDefaults );
	
	 // min, max and default for max jobs per class
	 maxJobsPerClassDefaults = processMinMaxDefaults(
	      params.getParameter( "r-mxjobcls", UNDEFINED ) );
	 maxJobsPerClassMin = getMin( maxJobsPerClassDefaults );
	 maxJobsPerClassMax = getMax( maxJobsPerClassDefaults );
	 maxJobsPerClassDefaults = getDefaults( maxJobsPerClassDefaults );
         
         // enabled/disabled checkpoint restart interval
         int[] checkpointRestartDefaults = processMinMaxDefaults(
                 params.getParameter( "r-cpint", "0" ) );
	 enabledCheckpointRestartMin = getMin( checkpointRestartDefaults );
	 enabledCheckpointRestartMax = getMax( checkpointRestartDefaults );
	 // Element 0 is group 0, which always carries the plain default, never the user default.
	 enabledCheckpointRestartDefault = getDefaults( checkpointRestartDefaults )[0];
         
         checkpointRestartDefaults = processMinMaxDefaults(
                 params.getParameter( "r-inact_cp", "0" ) );
	 disabledCheckpointRestartMin = getMin( checkpointRestartDefaults );
	 disabledCheckpointRestartMax = getMax( checkpointRestartDefaults );
	 disabledCheckpointRestartDefault = getDefaults( checkpointRestartDefaults )[0];
         
	 // schedule-type-specific fields
	 // returned value is the default
	 schedTypeDefault = processListRange( 
	     params.getParameter( "r-schtp", UNDEFINED ), range, 9 );
	 // get which schedule types are supported
	 supportedSchedTypes = range.range;
         // supportedSchedTypes must be taken here, because the data mover parse below
         // reinitializes the shared range.
         scheduleTypes = new ScheduleTypeStrings( classType, supportedSchedTypes);
	
	 // returned values are minimum, maximum, and defaults
	 schedMultipleCopiesDefaults = processMinMaxDefaults(
	      params.getParameter( "r-snc", "0" ) );
	 schedMultipleCopiesMin = getMin( schedMultipleCopiesDefaults );
	 schedMultipleCopiesMax = getMax( schedMultipleCopiesDefaults );
	 schedMultipleCopiesDefaults = getDefaults( schedMultipleCopiesDefaults );
	       
	 schedMaxMPXDefaults = processMinMaxDefaults( params.getParameter( "r-maxmpx", UNDEFINED ) );
	 schedMaxMPXMin = getMin( schedMaxMPXDefaults );
	 schedMaxMPXMax = getMax( schedMaxMPXDefaults );
	 schedMaxMPXDefaults = getDefaults( schedMaxMPXDefaults );
	       
	 // returned values are minimums, maximums, and defaults
	 retLevelDefaults   = processMinMaxDefaults( params.getParameter( "r-ret", UNDEFINED ) );
	 retLevelMin        = getMin( retLevelDefaults );
	 retLevelMax        = getMax( retLevelDefaults );
	 retLevelDefaults   = getDefaults( retLevelDefaults );

	 // TIR max move detection supported by master server?
         int[] tirDefaults   = processMinMaxDefaults( params.getParameter( "r-tir", UNDEFINED ) );
         tirMin             = getMin( tirDefaults );
         tirMax             = getMax( tirDefaults );
	 tirRangeDefault    = getDefault( tirDefaults );
	 // Move detection is offered only when the server's TIR maximum is TIR_MAX_MOVE_DETECTION (2);
	 // a maximum of 1 gives TIR without it.
	 tirMoveDetectionEditable = (tirMax == TIR_MAX_MOVE_DETECTION);
	 tirMoveDetectionDefault = (tirRangeDefault == TIR_MAX_MOVE_DETECTION);

	 // data stream encryption
         int[] encryptionMinMaxDefaults   = processMinMaxDefaults(
	     params.getParameter( "r-encr", "0-1:0" ) );
         encryptionDefault = getDefault( encryptionMinMaxDefaults );

	 // offhost backup data mover types
	 String dataMoverTypeParam = params.getParameter( "r-dmt", "0" );	 
         dataMoverTypeDefault = processListRange( dataMoverTypeParam, range, 0 );
	 // The list is cached by the raw r-dmt text, so rules with identical text share one Vector.
	 dataMoverTypeList = createDataMoverTypeList( range.range, dataMoverTypeParam );
	      
	 // now save editable flags for the minimum/maximum fields
	 // these fields are either "always editable" or "never editable",
	 // so build a boolean for each such flag.
	 classVolPoolEditable = processAlwaysNever( params.getParameter( "g-vpoolc", UNDEFINED ) );
	 classStorUnitEditable = processAlwaysNever( params.getParameter( "g-stuc", UNDEFINED ) );
	 schedVolPoolEditable   = processYesNoMaybe( params.getParameter( "g-vpools", UNDEFINED ) );
	 schedStorUnitEditable  = processYesNoMaybe( params.getParameter( "g-stus", UNDEFINED ) );
	 keywordEditable = processAlwaysNever( params.getParameter( "g-key", UNDEFINED ) );
	 frequencyEditable = processYesNoMaybe( params.getParameter( "g-freq", UNDEFINED ) );
	 priorityEditable = processAlwaysNever( params.getParameter( "g-pri", UNDEFINED ) );
	 maxJobsPerClassEditable = processAlwaysNever( params.getParameter( "g-mjcls", UNDEFINED ) );
	 maxJobsPerClientEditable = processAlwaysNever( params.getParameter( "g-mjbclnt", UNDEFINED ) );
	 
	 // these fields are either "always editable", "never editable", or
	 // "maybe editable" separately for each schedule type, so build an array
	 // that contains a field for each such schedule type
	 schedTypeEditable      = processYesNoMaybe( params.getParameter( "g-schtp", UNDEFINED ) );
	 schedMaxMPXEditable    = processYesNoMaybe( params.getParameter( "g-schmpx", UNDEFINED ) );
	 schedRetLevelEditable  = processYesNoMaybe( params.getParameter( "g-ret", UNDEFINED ) );
         schedSyntheticBackupsEditable = processYesNoMaybe( params.getParameter( "g-syn", "0" ) );
         schedDiskOnlyBackupsEditable = processYesNoMaybe( params.getParameter( "g-pfido", "0" ) );
	  
	 // boolean for each sched type also, but this one depends on other fields
	 schedMultipleCopiesEditable = processSchedMultipleCopies();

	 // whether an alternate client can be edited
	 alternateClientEditable = processAlwaysNever( params.getParameter( "g-acn", "0" ) );

         // Snapshot methods and arguments must be the same across a single policy.
         // Because of that, new GUIs will not support editing of this attribute.
         // Otherwise the attributes are still read so they will not get lost
         if( info.allowPerClientSnapshot ) {
             snapshotMethodEditable = false;
             snapshotMethodArgsEditable = false;
         } else {
             snapshotMethodEditable = processAlwaysNever( params.getParameter( "g-ssm", "0" ) );
	     snapshotMethodArgsEditable = processAlwaysNever( params.getParameter( "g-ssmargs", "0" ) );
         }

         // let the range node die
      } finally {
	 // This only clears the local reference.
	 range = null;
      }      
   }
   
   /**
    * Accepts only 0, 1 or 2, which index yesNoFieldEditable and yesNoFieldDefault. Anything else,
    * including non-numeric text, raises CommandOutputException with the raw value.
    */
   int processYesNo( String fieldParam ) throws CommandOutputException {
      String message = "Invalid yes/no value '" + fieldParam +
	 "' specified for class attribute rule";
      
      int yesNoValue = -1;
      try {
	 yesNoValue = Integer.parseInt( fieldParam );
      } catch( NumberFormatException nfe ) {
	 throw new CommandOutputException( message );
      }
      
      // check bounds
      if( yesNoValue > YES_OR_NO || yesNoValue < MUST_BE_NO ) {
	 throw new CommandOutputException( message );
      }
      
      return( yesNoValue );
   }
   
   /**
    * Only CANT_CHANGE (0) and CAN_CHANGE_ALWAYS (1) are accepted; 2, valid for yes/no fields, is
    * rejected here.
    */
   boolean processAlwaysNever( String editableStatus ) throws CommandOutputException {
      String message = "Invalid always/never value '" + editableStatus +
	 "' specified for class attribute rule";
      
      boolean editable = false;
      try {
	 int editableInd = Integer.parseInt( editableStatus );
	 switch( editableInd ) {
	 case CAN_CHANGE_ALWAYS:
            editable = true;
	    break;
	    
	 case CANT_CHANGE:
            editable = false;
	    break;
	    
	 default:
	    // This is not a NumberFormatException, so it passes the catch below unchanged.
	    throw new CommandOutputException( message );
	 }
      } catch( NumberFormatException nfe ) {
	 throw new CommandOutputException( message );
      }
      return( editable );
   }
   
   
   /**
    * Accepts 0 to 5, one per row of yesNoMaybeFieldEditable; 0 makes every group read-only and 1
    * every group editable.
    */
   boolean[] processYesNoMaybe( String editableMaybeStatus ) 
      throws CommandOutputException 
   {
      String message = "Invalid yes/no/maybe value '" + editableMaybeStatus +
	 "' specified for class attribute rule";
      
      try {
	 int editableInd= Integer.parseInt( editableMaybeStatus );
	 if( editableInd > 5 || editableInd < 0 ) {
	    throw new CommandOutputException( message );
	 }
	 
	 return( yesNoMaybeFieldEditable[ editableInd ] );	 
      } catch( NumberFormatException nfe ) {
	 throw new CommandOutputException( message );
      }
   }
   
   // returns the min, max and default as three ints [ min, max, default ]
   // the string has the form min-max:default, optionally followed by
   // :userDefault, in which case four ints are returned
   int[] processMinMaxDefaults( String rangeStr ) throws CommandOutputException {
      if( Debug.doDebug(DEBUG_LEVEL) ) {
	 debugPrintln( DEBUG_LEVEL, "processMinMaxDefaults(): "+rangeStr );
      }

      // Examples: "5" gives [5, 5, 5]; "1-10" gives [1, 10, 1], the default falling back to the
      // minimum; "1-10:3" gives [1, 10, 3]; "1-10:3:4" gives [1, 10, 3, 4]. Anything after a third
      // ':' stays in the last number and fails to parse.
      int range[] = new int[ 4 ];   
      boolean hasDefaultsInRange = false;
      
      // set up exception string
      String[] params = { rangeStr };
      // Any failure here, a null string included, becomes a CommandOutputException carrying the
      // raw text.
      try {
	 // this must always be present, so we can just parse the whole darn thing
	 // and catch the exception when it doesn't parse
	 
	 // if the string contains a '-', the minimum comes before it and
	 // the maximum and defaults follow it, separated by ':'
	 int userRangeStart = rangeStr.indexOf( "-" );
	 // A '-' at position 0 is a sign, not a separator. So "-5" falls to the scalar branch and
	 // gives [-5, -5, -5], while a range with a negative minimum such as "-5-3" fails to parse and
	 // is rejected.
	 if( userRangeStart > 0 ) {
	    // min and defaults and max for each range
	    range[ MIN_OFFSET ]   = Integer.parseInt( rangeStr.substring( 0, userRangeStart ) );
	    range[ MAX_OFFSET ] = range[ MIN_OFFSET ];
	    range[ DEFAULT_OFFSET ] = range[ MIN_OFFSET ];
	    int groupRangeStart = rangeStr.indexOf( ":", userRangeStart+1 );
	    if( groupRangeStart > 0 ) {
	       range[ MAX_OFFSET ] = Integer.parseInt( 
		  rangeStr.substring( userRangeStart+1, groupRangeStart ) );
	       int groupDefaultStart = rangeStr.indexOf( ":", groupRangeStart+1 );
	       if (groupDefaultStart > 0) {
		  hasDefaultsInRange = true;
		  range[ DEFAULT_OFFSET ] = Integer.parseInt( 
		     rangeStr.substring( groupRangeStart+1, groupDefaultStart ) );
		  range[ USER_DEFAULT_OFFSET ] = Integer.parseInt( 
		     rangeStr.substring( groupDefaultStart+1 ) );
	       } else {
		  range[ DEFAULT_OFFSET ] =
		     Integer.parseInt( rangeStr.substring( groupRangeStart+1 ) );
	       }
	    } else {
	       range[ MAX_OFFSET ] = Integer.parseInt( 
		  rangeStr.substring( userRangeStart+1 ) );
	    }
	 } else {
	    // if there is no '-' then this string contains only 
	    // one value, which is used as min, max and default.  
	    // this is a scalar, not a range.
	    range[ MIN_OFFSET ]   = Integer.parseInt( rangeStr );
	    range[ MAX_OFFSET ] = range[ MIN_OFFSET ];
	    range[ DEFAULT_OFFSET ] = range[ MIN_OFFSET ];
	 }

	 // if there are no group defaults, only return min, max, and default.
	 if (!hasDefaultsInRange) {
	    // Callers tell the two shapes apart by length; getDefaults reads index 3 only when the
	    // array has four entries.
	    int[] retvals = new int[3];
	    System.arraycopy( range, 0, retvals, 0, 3 );
	    range = retvals;
	 }


      } catch( Exception e ) {
	 // didn't parse, string is invalid
         throw new CommandOutputException( 
             BackupPolicyObject.format( 
                 INVALID_MIN_MAX_DEFAULT_EXCEPTION, params ) );
      }
      if( Debug.doDebug(DEBUG_LEVEL) ) {
	 Debug.print( DEBUG_LEVEL, "defaults: " );
	 for ( int i = 0; i < range.length; i++ ) {
	    Debug.print( DEBUG_LEVEL, range[i]+" ", false );
	 }

	 Debug.print( DEBUG_LEVEL, "\n", false );
      }


      return( range );
   }
   
   int getMin( int[] minMaxDefs ) {
      return( minMaxDefs[ MIN_OFFSET ] );
   }
   
   int getMax( int[] minMaxDefs ) {
      return( minMaxDefs[ MAX_OFFSET ] );
   }
   
   int getDefault( int[] minMaxDefs ) {
      return( minMaxDefs[ DEFAULT_OFFSET ] );
   }

   // expands the default into one value per schedule group; groups 2 and 3
   // take the user default when one was given
   int[] getDefaults( int[] minMaxDefs ) {
      // For [1, 10, 3, 4] this gives [3, 3, 4, 4, 3]; for [1, 10, 3] every group gets 3.
      int[] retvals = new int[5];
      for (int i=0; i<retvals.length; i++) {
	 if (minMaxDefs.length > 3 && (i == 2 || i == 3)) {
	    retvals[i] = minMaxDefs[USER_DEFAULT_OFFSET];
	 } else {
	    retvals[i] = minMaxDefs[DEFAULT_OFFSET];
	 }
      }

      return(retvals);
   }
   
   
   /**
    * Parses a list of single values and '-' pairs, such as "0,2-4,6:2", passing each to
    * range.enableRange and returning the number after the last ':'. That example enables 0, 2-4
    * and 6 and returns 2. Without a ':' the default is the lowest enabled index, or -2 when none
    * is enabled. The default is not checked against the list.
    */
   private int processListRange( String listStr, RangeReference range, int size ) 
      throws CommandOutputException
   {
      range.initialize( size );
      int deflt = -2;

      if( Debug.doDebug(DEBUG_LEVEL) ) {
	 debugPrintln( DEBUG_LEVEL, 
		       "processListRange(): input = "+listStr );
      }

      try {
	 
	 // check to see if the last value is a default value
	 // the default value is in the form: something:default,
	 // where the default value is a value from the list
	 int i = listStr.lastIndexOf(":");
	 // After the default is cut off, the ':' index equals the new length, so j is always the
	 // exclusive end of the next number to parse.
	 int j = i;
	 if( i >= 0 )
	 {
	    deflt = Integer.parseInt( listStr.substring( i+1 ) );
	    listStr = listStr.substring( 0, i );
	 }
	 else
	 {
	    j = listStr.length();
	 }
	 
	 // walk the string backwards from its last character
	 StringCharacterIterator sci = new StringCharacterIterator( listStr );
	 int index     = -1;
	 char ch = sci.last();
	 
	 do { 
	    if( Debug.doDebug(DEBUG_LEVEL) ) {
	       debugPrintln( DEBUG_LEVEL, 
			     "processListRange(): character: "+ch );
	    }
	    // previous() at the first character returns DONE without moving, so getIndex() is 0 and
	    // the first number starts at the beginning. An empty list, or one ending in a separator,
	    // parses an empty substring and is rejected.
	    if( ch == ',' 
		|| ch == '-' 
		|| ch == CharacterIterator.DONE ) 
	    {
	       // if we're at the start of the string, take everything from
	       // there up to the last separator as the value
	       // if we're at a separator, start after that separator
	       int begin = sci.getIndex();
	       if( ch != CharacterIterator.DONE ) {
		  begin++;
	       }
	       
	       if( Debug.doDebug(DEBUG_LEVEL) ) {
		  debugPrintln( DEBUG_LEVEL, 
				"processListRange(): firstIndex: "+begin+
				", lastIndex: "+j );
	       }
	       
	       // if this is a max, take it directly
	       if( ch == '-' ) {
		  index = Integer.parseInt( listStr.substring( begin, j ) );
		  if( Debug.doDebug(DEBUG_LEVEL) ) {
		     debugPrintln( DEBUG_LEVEL, 
				   "processListRange(): rangeEnd: "+index );
		  }
		  
	       } else {
		  // otherwise it's either a min by itself or a 
		  // range between a min and a max (if there has
		  // been a maximum for this range already.
		  int max = Integer.parseInt( listStr.substring( begin, j ) );
		  if( index == -1 ) {
		     index = max;
		  }
		  
		  range.enableRange( max, index );
	       
		  if( ch == CharacterIterator.DONE ) {
		     break;
		  } else {
		     index = -1;
		  } 
	       } 
	       
	       // j moves onto the separator, so the next number ends just before it.
	       j = begin - 1;
	    } 
	    ch = sci.previous();
	 } while( true );

      } catch( Exception e ) {
	 if( Debug.doDebug(DEBUG_LEVEL) ) {
	    e.printStackTrace( System.out );
	    debugPrintln( DEBUG_LEVEL, 
			  "processListRange(): "+e );
	 }

	 // put the text into the exception
	 String[] params = { listStr };
	 throw new CommandOutputException(
	    format( INVALID_RANGE_EXCEPTION, params ) );
      }

      // if there's no default in the string, find the first value in the range
      if( deflt == -2 ) {
	 // if there is no default in the string and no range specified, we can't
	 // set a default.
	 if( range.range != null && range.range.length > 0 ) {
	    for( int i = 0; i < range.range.length; i++ ) {
	       if( range.range[ i ] ) {
		  if( Debug.doDebug(DEBUG_LEVEL) ) {
		     debugPrintln( DEBUG_LEVEL, 
				   "processListRange(): setting default value to: "+i );
		  }

		  deflt = i;
		  break;
	       }
	    }
	 }
      }

      if( Debug.doDebug(DEBUG_LEVEL) ) {
	 Debug.print( DEBUG_LEVEL, "processListRange(): returning range:", true );
	 for( int i = 0; i < range.range.length; i++ ) {
	    Debug.print( DEBUG_LEVEL, " "+range.range[ i ], false );
	 }

	 Debug.print( DEBUG_LEVEL, "\n", false );
      }


      return( deflt );
   }
   
   /**
    * Builds a new array rather than sharing a table row. A group can edit copies only where it may
    * edit the storage unit and more than one copy is allowed.
    */
   private boolean[] processSchedMultipleCopies() {
      boolean[] editArray = new boolean[schedStorUnitEditable.length];
      boolean multiCopies = (schedMultipleCopiesMax > 1);
      
      for( int i = 0; i < editArray.length; i++ ) {
	 editArray[i] = schedStorUnitEditable[i] & multiCopies;
      }
      
      return( editArray );
   }
   
   public ScheduleTypeStrings getScheduleTypes(){
       return scheduleTypes;
   }

   /**
    * A schedule type missing from the string table, or not enabled for this policy type, yields
    * the INVALID_SCHEDULE_TYPE_STRING text with the number instead.
    */
   public String getScheduleTypeString(int schedType){
       
       String schedTypeStr = null;
       // guard against schedule types outside the string table
       try {
	   schedTypeStr = ScheduleTypeStrings.getScheduleTypeString(
	      schedType, classType);
       } catch ( ArrayIndexOutOfBoundsException aiooe ) {}

       if (schedTypeStr == null ||
	   supportedSchedTypes[schedType] == false) {
	  schedTypeStr = 
	      BackupPolicyObject.format(INVALID_SCHEDULE_TYPE_STRING, 
		 String.valueOf(schedType));
       }
       return schedTypeStr;

   }
   
   /**
    * Same rule as getScheduleTypeString, returned as a CollatableString.
    */
   public CollatableString getScheduleTypeCollatableString(int schedType){
       
       CollatableString schedTypeStr = null;

       // guard against schedule types outside the string table
       try {
	   schedTypeStr =
	       ScheduleTypeStrings.getScheduleTypeCollatableString( schedType, classType );
       } catch ( ArrayIndexOutOfBoundsException aiooe ) {}

       if( schedTypeStr == null || supportedSchedTypes[schedType] == false) {	
	  String invalidStr = 
	     BackupPolicyObject.format(INVALID_SCHEDULE_TYPE_STRING, 
					  String.valueOf(schedType));
	  schedTypeStr = new CollatableString( invalidStr );
       }
       return schedTypeStr;

   }
   
   Vector getDataMoverTypeList() {
      return(dataMoverTypeList);
   }
   
   /**
    * Entries follow the index order of the enabled types, one BackupCopyTypeStrings text each.
    */
   private Vector createDataMoverTypeList(boolean[] supportedTypes, String key) {
      Vector supported = (Vector)dataMoverTypeLists.get(key);
      if (supported == null) {
	 supported = new Vector(supportedTypes.length);
	 for (int i=0; i<supportedTypes.length; i++) {
	    if (supportedTypes[i]) {
	       supported.addElement(BackupCopyTypeStrings.getBackupCopyTypeString(i));
	    }
	 }

	 // save the supported list for next time
	 dataMoverTypeLists.put(key, supported);
      }

      return(supported);
   }

   /**
    * Follow NFS and cross mount points are both barred by a snapshot backup or a data mover
    * selection.
    */
   private boolean isFollowNFSAllowed(PolicyAttributes global) {
       if (global.getSnapshotBackupSelection())
	   return false;
       if (global.getUseDataMoverSelection())
	   return false;
       return true;
   }
   
   /**
    * The rule flag alone is not enough; the answer also depends on current selections and can
    * change as other attributes are edited.
    */
   boolean isFollowNFSEditable(PolicyAttributes global) {
       if (followNFSEditable)
	   return isFollowNFSAllowed(global);
       else
	   return false;
   }
   
   boolean getFollowNFSDefault(PolicyAttributes global) {
       if (followNFSDefault)
	   return isFollowNFSAllowed(global);
       else
	   return false;
   }

   private boolean isCrossMountPointsAllowed(PolicyAttributes global) {
       if (global.getSnapshotBackupSelection())
	   return false;
       if (global.getUseDataMoverSelection())
	   return false;
       return true;
   }
   
   boolean isCrossMountPointsEditable(PolicyAttributes global) {
       if (crossMountPtEditable)
	   return isCrossMountPointsAllowed(global);
       else
	   return false;
   }
   
   boolean getCrossMountPointsDefault(PolicyAttributes global) {
       if (crossMountPtDefault)
	   return isCrossMountPointsAllowed(global);
       else
	   return false;
   }

   private boolean isTrueImageRecoveryAllowed(PolicyAttributes global) {
       if (global.getUseDataMoverSelection())
	   return false;
       return true;
   }

   boolean isTrueImageRecoveryEditable(PolicyAttributes global) {
       if (tirEditable)
	   return isTrueImageRecoveryAllowed(global);
       else
	   return false;
   }

   boolean getTrueImageRecoveryDefault(PolicyAttributes global) {
       if (tirDefault)
	   return isTrueImageRecoveryAllowed(global);
       else
	   return false;
   }

   private boolean isCompressionAllowed(PolicyAttributes global) {
       if (global.getUseDataMoverSelection())
	   return false;
       return true;
   }

   boolean isCompressionEditable(PolicyAttributes global) {
       if (compressionEditable)
	   return isCompressionAllowed(global);
       else
	   return false;
   }

   boolean getCompressionDefault(PolicyAttributes global) {
       if (compressionDefault)
	   return isCompressionAllowed(global);
       else
	   return false;
   }

   private boolean isEncryptionAllowed(PolicyAttributes global) {
       if (global.getUseDataMoverSelection())
	   return false;
       return true;
   }

   boolean isEncryptionEditable(PolicyAttributes global) {
       if (encryptionEditable)
	   return isEncryptionAllowed(global);
       else
	   return false;
   }

   boolean getEncryptionDefault(PolicyAttributes global) {
       if (encryptionIntToBoolean(encryptionDefault))
	   return isEncryptionAllowed(global);
       else
	   return false;
   }

   /**
    * Any nonzero value counts as enabled, so 1 and 2 both read as true.
    */
   static boolean encryptionIntToBoolean(int valueFromMasterServer) {
       return (valueFromMasterServer != 0);
   }
   
   /**
    * 0 is off, 1 enabled, 2 enabled with multiple. encryptionIntToBoolean maps 1 and 2 to true
    * alike, so the multiple choice does not survive a round trip.
    */
   static int encryptionBooleanToInt(boolean enabled,
				     boolean multiple) {
       int encrType;
       if(enabled)
       {
	   if(multiple)
	       encrType = 2;
	   else
	       encrType = 1;
       }
       else
       {
	   encrType = 0;
       }
       return encrType;
   }
   
   /**
    * Multiple data streams are barred by block level incrementals, mirroring
    * isBlockLevelIncrementalAllowed, and by data mover type 3.
    */
   private boolean isMultipleDataStreamsAllowed(PolicyAttributes global) {
       if (global.getBlockLevelIncrSelection())
	   return false;
       if (global.getUseDataMoverSelection() &&
	   global.getDataMoverType() == 3)
	   return false;
       return true;
   }

   boolean isMultipleDataStreamsEditable(PolicyAttributes global) {
       if (concurrentDSEditable)
	   return isMultipleDataStreamsAllowed(global);
       else
	   return false;
   }

   /**
    * With data mover type 3 selected, the default is true even when the rule's own default is off.
    * isMultipleDataStreamsAllowed reports false for that same selection, so the attribute then
    * defaults on while not editable.
    */
   boolean getMultipleDataStreamsDefault(PolicyAttributes global) {
       if (concurrentDSDefault) {
	   return isMultipleDataStreamsAllowed(global);
       } else {
	   if (global.getUseDataMoverSelection() &&
	       global.getDataMoverType() == 3) {
	       return true;
	   } else {
	       return false;
	   }
       }
   }

   /**
    * Synthetic backups need TIR with move detection on the policy. A node without attributes gives
    * not editable.
    */
   boolean isSyntheticBackupsEditable(int schedType, ClassNode node) {
      boolean editable = false;
      AttributesNode attributes = node.getAttributes();
      if (attributes != null && attributes.getTIRMoveDetection()) {
	 editable = isSyntheticBackupsEditable(schedType);
      }

      return(editable);
   }

   /**
    * Out-of-range schedule types read as not editable rather than throwing.
    */
   boolean isSyntheticBackupsEditable(int schedType) {
      if (schedType < 0 || schedType >= schedSyntheticBackupsEditable.length) {
	 return(false);
      } else {
	 return(schedSyntheticBackupsEditable[schedType]);
      }
   }

   /**
    * Disk-only backups need retained snapshots and either no data mover or data mover type 3.
    */
   boolean isDiskOnlyBackupsEditable(int schedType, ClassNode node) {
      boolean editable = false;
      AttributesNode attributes = node.getAttributes();
      if (attributes != null &&
	  attributes.getRetainSnapshots() &&
	  (!attributes.getUseDataMover() ||
	   (attributes.getDataMoverType() == 3))) {
	 editable = isDiskOnlyBackupsEditable(schedType);
      }

      return(editable);
   }

   boolean isDiskOnlyBackupsEditable(int schedType) {
      if (schedType < 0 || schedType >= schedDiskOnlyBackupsEditable.length) {
	 return(false);
      } else {
	 return(schedDiskOnlyBackupsEditable[schedType]);
      }
   }
   
   /**
    * Checkpoint restart is barred by a data mover or by block level incrementals; the reverse
    * check is in isBlockLevelIncrementalAllowed.
    */
   private boolean isCheckpointRestartAllowed(PolicyAttributes global) {
       if (global.getUseDataMoverSelection())
	   return false;
       if (global.getBlockLevelIncrSelection())
	   return false;
       return true;
   }

   boolean isCheckpointRestartEditable(PolicyAttributes global) {
       if (checkpointRestartEditable)
	   return isCheckpointRestartAllowed(global);
       else
	   return false;
   }

   boolean getCheckpointRestartDefault(PolicyAttributes global) {
       if (checkpointRestartDefault)
	   return isCheckpointRestartAllowed(global);
       else
	   return false;
   }

   boolean isCheckpointRestartEditable() {
       return (checkpointRestartEditable);
   }

   /**
    * true selects the r-cpint values, false the r-inact_cp values.
    */
   int getCheckpointRestartIntervalMinimum(boolean enabled) {
       return (enabled) ? enabledCheckpointRestartMin : disabledCheckpointRestartMin;
   }
   
   int getCheckpointRestartIntervalMaximum(boolean enabled) {
       return (enabled) ? enabledCheckpointRestartMax : disabledCheckpointRestartMax;
   }
   
   int getCheckpointRestartIntervalDefault(boolean enabled) {
       return (enabled) ? enabledCheckpointRestartDefault : disabledCheckpointRestartDefault;
   }
   
   /**
    * Block level incrementals exclude multiple data streams, snapshot backups, a data mover and
    * checkpoint restart.
    */
   private boolean isBlockLevelIncrementalAllowed(PolicyAttributes global) {
       if (global.getMultipleDataStreamsSelection())
	   return false;
       if (global.getSnapshotBackupSelection())
	   return false;
       if (global.getUseDataMoverSelection())
	   return false;
       if (global.getCheckpointRestartSelection())
	   return false;
       return true;
   }
   
   boolean isBlockLevelIncrementalEditable(PolicyAttributes global) {
       if (bliEditable)
	   return isBlockLevelIncrementalAllowed(global);
       else
	   return false;
   }

   boolean getBlockLevelIncrementalDefault(PolicyAttributes global) {
       if (bliDefault)
	   return isBlockLevelIncrementalAllowed(global);
       else
	   return false;
   }

   /**
    * A snapshot backup must be selected before off-host backup can be edited. Off-host backup in
    * turn gates the alternate client and data mover choices below.
    */
   boolean isOffhostBackupEditable(PolicyAttributes global) {
       if (!global.getSnapshotBackupSelection()) {
           return false;
       }
       return offhostBackupEditable;
   }

   boolean isRetainSnapshotsEditable(PolicyAttributes global) {
       if (!global.getSnapshotBackupSelection()) {
           return false;
       }

       return retainSnapshotsEditable;
   }

   boolean isAdvancedSnapshotEditable(
      EditAttributesPanel editAttributesPanel) 
   {
       // editable if the snapshot method can be edited and a snapshot
       // backup was selected
       return (snapshotMethodEditable &&
               editAttributesPanel.getSnapshotBackupSelection());
   }

   boolean isUseAlternateClientEditable(PolicyAttributes global) {
       if (global.getOffhostBackupSelection()) {
           return useAlternateClientEditable;
       } else {
           return false;
       }
   }

   boolean isUseDataMoverEditable(PolicyAttributes global) {
       if (!global.getOffhostBackupSelection()) {
	   return false;
       }

       return useDataMoverEditable;
   }

   /**
    * Multiple copies are not editable when a data mover of type 1 is used
    * or snapshots are retained with a data mover; otherwise the
    * per-schedule-type rule decides.
    */
   boolean isMultipleCopiesEditable(AttributesNode attrs, int scheduleType) {
      // Unlike the synthetic and disk-only lookups, scheduleType is not range-checked. A value
      // past the array throws ArrayIndexOutOfBoundsException.
      if (attrs.getUseDataMoverSelection() &&
	  (attrs.getDataMoverType() == 1 ||
	   attrs.getRetainSnapshots())) {
	 return(false);
      }

      return(schedMultipleCopiesEditable[scheduleType]);
   }

   boolean areClientsAllowed() {
       return clientsAllowed;
   }

   boolean areClientsRequiredForManualBackup() {
       return clientsRequiredForManualBackup;
   }  
}
