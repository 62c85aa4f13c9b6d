package com.tellalor.videogame;

/**
 * Holds Android string resource IDs as compile-time int constants, one per string entry, so code
 * can refer to a string without naming its text. Each value follows the platform's 0xPPTTEEEE
 * layout: package byte, type byte, then a 16-bit entry index. All constants in this class share
 * the prefix 0x7f13, so they differ only in the entry index.
 */
public final class R$string {
	
	/**
	 * The whole value is a single identifier. It is passed to calls such as Context.getString or
	 * Resources.getString and is not meant for arithmetic. Worked number: 0x7f130000 splits into
	 * package 0x7f, type 0x13 and entry 0x0000. Because the top byte is below 0x80, every value
	 * here is a positive int.
	 */
	public static final int ALL = 0x7f130000;
	/**
	 * Java inlines static final int constants into the classes that read them. Any class that
	 * compiled against an older value keeps that value until it is recompiled. Change an ID here
	 * only together with the resource table and every caller.
	 */
	public static final int APPBindingEmailGuide = 0x7f130001;
	public static final int Accept = 0x7f130002;
	public static final int AccountAndSecurity = 0x7f130003;
	public static final int AccountId = 0x7f130004;
	public static final int AccountInfor_GetFailed = 0x7f130005;
	public static final int AddMember = 0x7f130006;
	public static final int Admin = 0x7f130007;
	public static final int AdminCanceled = 0x7f130008;
	public static final int AgencyId = 0x7f130009;
	public static final int Agree = 0x7f13000a;
	/**
	 * This is a separate constant from ALL above, with its own ID. Java names are case-sensitive,
	 * so the two never refer to the same string.
	 */
	public static final int All = 0x7f13000b;
	public static final int AllMicPeople = 0x7f13000c;
	public static final int AllPlayers = 0x7f13000d;
	public static final int AllRoomPeople = 0x7f13000e;
	public static final int AlreadyInvited = 0x7f13000f;
	public static final int AlreadySayHello = 0x7f130010;
	public static final int AnchorAccept = 0x7f130011;
	public static final int AnchorCongratulations = 0x7f130012;
	public static final int AnswerCall = 0x7f130013;
	public static final int ApplyTakeMic = 0x7f130014;
	public static final int ApplyTakeMic_Introduce = 0x7f130015;
	/**
	 * The entry index steps from 0x0015 to 0x0017 here. Neighbouring names can differ by more than
	 * one, so no ID should be derived by adding an offset to another. Worked number: 0x7f130017
	 * has entry index 0x17, which is 23.
	 */
	public static final int AreMouSureModify = 0x7f130017;
	public static final int AuctionEndCanClosed = 0x7f130018;
	public static final int AuctionFinish_Failed = 0x7f130019;
	public static final int AuctionFinish_Success = 0x7f13001a;
	public static final int AuctionLongestTime = 0x7f13001b;
	/**
	 * AuctionRelation and Auction_Relation, further down, are distinct names with distinct IDs
	 * (0x7f13001c and 0x7f130025). Callers get whichever string the chosen name maps to.
	 */
	public static final int AuctionRelation = 0x7f13001c;
	public static final int AuctionValue = 0x7f13001d;
	public static final int Auction_Auction_Invite = 0x7f13001e;
	public static final int Auction_Auction_Invite_Content = 0x7f13001f;
	public static final int Auction_Empty_Seat = 0x7f130020;
	public static final int Auction_Failed = 0x7f130021;
	public static final int Auction_Invite_Expired = 0x7f130022;
	public static final int Auction_Join_Success = 0x7f130023;
	public static final int Auction_Nobody = 0x7f130024;
	public static final int Auction_Relation = 0x7f130025;
	public static final int Auction_Select = 0x7f130026;
	public static final int Auction_Select_RelationShip = 0x7f130027;
	public static final int Auction_Select_User = 0x7f130028;
	public static final int Auction_Start = 0x7f130029;
	public static final int Auction_Success = 0x7f13002a;
	public static final int Auction_Time_Duration_Desc = 0x7f13002b;
	public static final int Auction_Total_Value = 0x7f13002c;
	public static final int Auctionunsuccessful = 0x7f13002d;
	public static final int Audio_Chat = 0x7f13002e;
	public static final int Audio_Chat_Setting_Desc = 0x7f13002f;
	public static final int AvailableToVip = 0x7f130030;
	public static final int BackgroundImage = 0x7f130031;
	public static final int Bd_Invitation_Details = 0x7f130032;
	public static final int Bd_Invitation_No = 0x7f130033;
	public static final int Bd_Invitation_Yes = 0x7f130034;
	public static final int Bd_Title = 0x7f130035;
	public static final int Bestie = 0x7f130036;
	/**
	 * The entry index jumps from 0x0036 to 0x0040 here. Ordering by name does not imply
	 * consecutive IDs.
	 */
	public static final int Block_BlocksButton = 0x7f130040;
	public static final int Blocked_Prompt = 0x7f130041;
	public static final int Brother = 0x7f130044;
	public static final int Button_Complete = 0x7f130045;
	public static final int CG_STATUS_FAIL = 0x7f130046;
	public static final int CG_STATUS_Ready = 0x7f130047;
	public static final int CP = 0x7f130048;
	public static final int CallFrequently = 0x7f130049;
	public static final int CallNew = 0x7f13004a;
	/**
	 * Names appear in ascending ID order, and that order also follows the names' sort order. Keep
	 * the two in step when adding entries by hand, so lookups by eye stay reliable.
	 */
	public static final int Calling = 0x7f13004d;
	public static final int Cancel = 0x7f13004e;
	public static final int CancelAdmin = 0x7f13004f;
	public static final int CancelAdmin_Notifi = 0x7f130050;
	public static final int CancelAdmin_Prompt = 0x7f130051;
	public static final int CancelBlocked_Prompt = 0x7f130052;
	public static final int ChangeBatch = 0x7f130055;
	public static final int ChangeBatch1 = 0x7f130056;
	public static final int ChargeSettings = 0x7f130058;
	public static final int ChargedCoins = 0x7f130059;
	public static final int CharmGame = 0x7f13005a;
	public static final int ChatHistory = 0x7f13005b;
	public static final int ChatHistoryCannotRestored = 0x7f13005c;
	public static final int ChatHistory_Introduce = 0x7f13005d;
	public static final int ChatIncome = 0x7f13005e;
	public static final int ChatPageBoyTips = 0x7f13005f;
	public static final int ChatPageGirlTips = 0x7f130060;
	public static final int ChatPageSettings = 0x7f130061;
	public static final int ChatPageViewDetails = 0x7f130062;
	public static final int ChatSessionDeleteAlertTitle = 0x7f130063;
	public static final int Chat_Clear = 0x7f130064;
	public static final int Chat_DismissedGroup = 0x7f130065;
	public static final int Chat_KickOutGroup = 0x7f130066;
	public static final int Chat_KickedOutGroup = 0x7f130067;
	public static final int Chat_SureKickOutGroup = 0x7f130068;
	public static final int Chatting = 0x7f130069;
	public static final int Check = 0x7f13006a;
	public static final int Checkin = 0x7f13006d;
	public static final int CheckinAccept = 0x7f13006e;
	public static final int CheckinConsecutively = 0x7f13006f;
	public static final int CheckinDays = 0x7f130070;
	public static final int Choose = 0x7f130071;
	public static final int ChooseAuctionUser = 0x7f130072;
	public static final int ChooseKickOutTime = 0x7f130073;
	public static final int Choose_Birthday_Data = 0x7f130074;
	public static final int Choose_Birthday_ReSelect = 0x7f130075;
	public static final int Choose_Birthday_Tip = 0x7f130076;
	public static final int CleanUpNow = 0x7f13007a;
	public static final int Cleaning = 0x7f13007b;
	public static final int ClearCache = 0x7f13007c;
	public static final int ClearConversation = 0x7f13007d;
	public static final int ClearMessage = 0x7f13007e;
	public static final int ClearScreen = 0x7f13007f;
	public static final int ClearedSuccessfully = 0x7f130080;
	public static final int ClickPause = 0x7f130081;
	public static final int ClickPlay = 0x7f130082;
	public static final int ClickRecord = 0x7f130083;
	public static final int ClickStop = 0x7f130084;
	public static final int CloseChat = 0x7f130087;
	public static final int CloseChat_Notifi = 0x7f130088;
	public static final int CloseFunction = 0x7f130089;
	public static final int CloseMic = 0x7f13008a;
	public static final int CloseMic_Notifi = 0x7f13008b;
	public static final int CloseSuccess = 0x7f13008c;
	public static final int Closed = 0x7f13008d;
	public static final int CoinsPerMessage = 0x7f13008f;
	public static final int CoinsPerMinute = 0x7f130090;
	public static final int ColorfulNicknames = 0x7f130091;
	public static final int CompeteAuction = 0x7f130093;
	public static final int CompeteAuction_Success = 0x7f130094;
	public static final int CompetitiveMode = 0x7f130096;
	public static final int CompleteTheTask = 0x7f130098;
	public static final int Completed = 0x7f130099;
	public static final int ConfirmDisbandGroupChat = 0x7f13009a;
	public static final int ConfirmExitGroupChat = 0x7f13009b;
	public static final int ConfirmPassword = 0x7f13009c;
	public static final int Congratulations = 0x7f13009d;
	public static final int Congratulations_Task = 0x7f13009f;
	public static final int Connected = 0x7f1300a0;
	public static final int ConsecutiveCheckinDay = 0x7f1300a3;
	public static final int ConsecutiveCheckinDays = 0x7f1300a4;
	public static final int ContentViolation = 0x7f1300a5;
	public static final int ContentViolationIntroduce = 0x7f1300a6;
	public static final int CountdownPrompt = 0x7f1300a8;
	public static final int Create = 0x7f1300a9;
	public static final int CreateRoom = 0x7f1300aa;
	public static final int Create_Group_Chat = 0x7f1300ab;
	public static final int CupidArrow = 0x7f1300ac;
	public static final int CupidFindyouDestined = 0x7f1300ad;
	public static final int CupidFindyouDestinedToday = 0x7f1300ae;
	public static final int Dear = 0x7f1300af;
	public static final int Define = 0x7f1300b0;
	public static final int DepositedintheRoom_Gift = 0x7f1300b1;
	public static final int DepositedintheRoom_Privileges = 0x7f1300b2;
	public static final int Diamond = 0x7f1300b3;
	public static final int Diamond_Details = 0x7f1300b4;
	public static final int Diamond_Details_ExchangeGold = 0x7f1300b5;
	public static final int Diamond_Details_ReceivedGift = 0x7f1300b6;
	public static final int Diamond_Details_Title = 0x7f1300b7;
	public static final int Diamond_ExchangeButton = 0x7f1300b8;
	public static final int Diamond_ExchangeGold = 0x7f1300b9;
	public static final int Diamond_ExchangeInputPoint = 0x7f1300ba;
	public static final int Diamond_ExchangeProportion = 0x7f1300bb;
	public static final int Diamond_ExchangeResult1 = 0x7f1300bc;
	public static final int Diamond_ExchangeResult2 = 0x7f1300bd;
	public static final int Diamond_ExchangeResult3 = 0x7f1300be;
	public static final int Diamond_Exchange_Player_Not_In_Union = 0x7f1300bf;
	public static final int Diamond_Title = 0x7f1300c0;
	public static final int Disable_Chat = 0x7f1300c1;
	public static final int Disable_ChatEveryone = 0x7f1300c2;
	public static final int Disable_ChatFollow = 0x7f1300c3;
	public static final int Disable_ChatGuide = 0x7f1300c4;
	public static final int Disable_Everyone = 0x7f1300c5;
	public static final int Disable_Follow = 0x7f1300c6;
	public static final int Disable_Friends = 0x7f1300c7;
	public static final int Discover = 0x7f1300c8;
	public static final int DismissGroupChat = 0x7f1300c9;
	public static final int DistanceTop1 = 0x7f1300cd;
	public static final int DistanceTop1_2 = 0x7f1300ce;
	public static final int Edit = 0x7f1300cf;
	public static final int Edit_Group_Chat = 0x7f1300d0;
	public static final int EmailAddress = 0x7f1300d2;
	public static final int EnjoyPrivileges = 0x7f1300d3;
	public static final int Enter = 0x7f1300d4;
	public static final int Enter_Room_Anonymously = 0x7f1300d7;
	public static final int Everyone = 0x7f1300d8;
	public static final int ExclusiveGiftDueTime = 0x7f1300d9;
	public static final int ExitGroupChat = 0x7f1300da;
	public static final int ExitMatching = 0x7f1300db;
	public static final int ExitRoomBeforeRecording = 0x7f1300dc;
	public static final int Feedback_ContactInformation = 0x7f1300df;
	public static final int Feedback_ContactPrompt = 0x7f1300e0;
	public static final int Feedback_ProblemDescription = 0x7f1300e1;
	public static final int Feedback_ProblemPrompt = 0x7f1300e2;
	public static final int Feedback_SubmitButton = 0x7f1300e3;
	public static final int Feedback_Title = 0x7f1300e4;
	public static final int Feedback_UploadPicture = 0x7f1300e5;
	public static final int FollowRoom_Button = 0x7f1300e7;
	public static final int FollowRoom_Point = 0x7f1300e8;
	public static final int Follow_EnterRoom = 0x7f1300e9;
	public static final int Follow_EnterRoom_Title = 0x7f1300ea;
	public static final int FollowedYou = 0x7f1300eb;
	public static final int FreeOneMinuteItem = 0x7f1300ee;
	public static final int FreeOneMinuteItem2 = 0x7f1300ef;
	public static final int FreeTakeMic = 0x7f1300f0;
	public static final int FreeTakeMic_Introduce = 0x7f1300f1;
	public static final int GIFImageCannotExceedThereM = 0x7f1300f3;
	public static final int GO_Setting_Video_Audio_Call = 0x7f1300f4;
	public static final int GO_Setting_Video_Audio_Call_Msg = 0x7f1300f5;
	public static final int Game = 0x7f1300f6;
	public static final int GameNotOver = 0x7f1300f9;
	public static final int GameStartedPrompt = 0x7f1300fb;
	public static final int Game_Followed = 0x7f1300fc;
	public static final int Game_Invite = 0x7f1300fd;
	public static final int Game_TimeLimit = 0x7f1300fe;
	public static final int GetButton = 0x7f130100;
	public static final int GoldBalanceNotEnough = 0x7f130103;
	public static final int GotRoomRecommend = 0x7f130104;
	public static final int GotoEquip = 0x7f130105;
	public static final int GotoGive = 0x7f130106;
	public static final int GroupChatInformation = 0x7f130107;
	public static final int GroupChatLocked = 0x7f130108;
	public static final int GroupChatMembers = 0x7f130109;
	public static final int GroupChatName = 0x7f13010a;
	public static final int GroupMemberLess = 0x7f13010b;
	public static final int GroupMembersFull = 0x7f13010c;
	public static final int GroupOwner = 0x7f13010d;
	public static final int Group_Chat_Avatar = 0x7f13010e;
	public static final int Group_Created_Succ = 0x7f13010f;
	public static final int Group_User_Exist = 0x7f130110;
	public static final int HaveBeenUnlocked = 0x7f130111;
	public static final int HoldDownMic = 0x7f130116;
	public static final int HoldOnMic = 0x7f130117;
	public static final int HomePage_ChatButton = 0x7f130118;
	public static final int HomePage_FollowButton = 0x7f130119;
	public static final int HomePage_FollowRoom_Result = 0x7f13011a;
	public static final int HomePage_FollowedButton = 0x7f13011b;
	public static final int HomePage_InformationEdit_Country = 0x7f13011c;
	public static final int Host = 0x7f13011e;
	public static final int HourlyRank = 0x7f13011f;
	public static final int HourlyRankNum = 0x7f130120;
	public static final int HourlyRankOne = 0x7f130121;
	public static final int IM_BlockPrompt_Other = 0x7f130122;
	public static final int IM_BlockPrompt_Own = 0x7f130123;
	public static final int IM_ChatList_Audio = 0x7f130124;
	public static final int IM_ChatList_Gift = 0x7f130125;
	public static final int IM_ChatList_Picture = 0x7f130126;
	/**
	 * IM_ChatList_Video and IM_ChatList_video on the next line differ only in letter case. They
	 * hold different IDs, 0x7f130127 and 0x7f130128. Renaming one to match the other would make
	 * the two declarations collide at compile time.
	 */
	public static final int IM_ChatList_Video = 0x7f130127;
	/**
	 * This is the lowercase twin of the line above, with its own ID, 0x7f130128. Changing one name
	 * or value leaves the other untouched.
	 */
	public static final int IM_ChatList_video = 0x7f130128;
	public static final int IM_ChoosePoint_60s = 0x7f130129;
	public static final int IM_Close = 0x7f13012a;
	public static final int IM_Continue = 0x7f13012b;
	public static final int IM_FeatureRestriction_Prompt = 0x7f13012c;
	public static final int IM_InputPrompt = 0x7f13012d;
	public static final int IM_Region = 0x7f13012e;
	public static final int IM_SendAudio_CancelPrompt = 0x7f13012f;
	public static final int IM_SendAudio_IsInMai = 0x7f130130;
	public static final int IM_SendAudio_LongPrompt = 0x7f130131;
	public static final int IM_SendAudio_SendPrompt = 0x7f130132;
	public static final int IM_SendAudio_ShortPrompt = 0x7f130133;
	public static final int IM_SendAudio_TutorialPrompt = 0x7f130134;
	public static final int IM_StatusOnline = 0x7f130135;
	public static final int IM_TheOther = 0x7f130136;
	public static final int IM_TurnOn = 0x7f130137;
	public static final int IM_UnblockPrompt_Other = 0x7f130138;
	public static final int IM_UnblockPrompt_Own = 0x7f130139;
	public static final int IM_You = 0x7f13013a;
	public static final int ImageSizeLimit = 0x7f13013b;
	public static final int InVoiceChat = 0x7f13013c;
	public static final int In_the_game = 0x7f13013d;
	public static final int Input_Limit1 = 0x7f13013e;
	public static final int Input_valid_content = 0x7f13013f;
	public static final int Intimacy = 0x7f130140;
	public static final int InvitationCopy = 0x7f130141;
	public static final int InvitationHasExpired = 0x7f130142;
	public static final int Invite = 0x7f130143;
	public static final int InviteAuction = 0x7f130144;
	public static final int InviteFriends = 0x7f130145;
	public static final int InviteGroup = 0x7f130146;
	public static final int InviteJoinAgency = 0x7f130147;
	public static final int InviteJoinAgency_IMList = 0x7f130148;
	public static final int InviteJoinAgency_Information = 0x7f130149;
	public static final int InviteTakeAuction_AuctionSuccess = 0x7f13014a;
	public static final int InviteValid_ThreeDay = 0x7f13014c;
	public static final int InviteYouAuction = 0x7f13014d;
	public static final int InviteYouJoinGroupChat = 0x7f13014e;
	public static final int InviteYouVoiceCall = 0x7f13014f;
	public static final int Invite_Button = 0x7f130150;
	public static final int Invite_EnterRoom = 0x7f130151;
	public static final int Invite_Friends = 0x7f130152;
	public static final int Invite_Friends_IM = 0x7f130153;
	public static final int Invite_Friends_Prompt = 0x7f130154;
	public static final int JoinGroup = 0x7f130156;
	public static final int JoinTheGame = 0x7f130157;
	public static final int Join_Party = 0x7f130158;
	public static final int KeyCard = 0x7f130159;
	public static final int KeyCard_Prompt = 0x7f13015a;
	public static final int KickOut = 0x7f13015b;
	public static final int KickOutRoom = 0x7f13015c;
	public static final int KickOutRoom_Prompt = 0x7f13015d;
	public static final int KindReminder = 0x7f13015e;
	public static final int KindReminderDetails = 0x7f13015f;
	public static final int Knew = 0x7f130160;
	public static final int Knew_un = 0x7f130161;
	/**
	 * This pair and the LanguageSet entries below are plain string IDs like the rest. Which text
	 * each one yields depends on the resource table and the active locale, not on anything in this
	 * class.
	 */
	public static final int Lang_Ar_En = 0x7f130162;
	public static final int Lang_English_Ar = 0x7f130163;
	public static final int LanguageSet = 0x7f130164;
	public static final int LanguageSet_Arabic = 0x7f130165;
	public static final int LanguageSet_English = 0x7f130166;
	public static final int LanguageSet_Prompt = 0x7f130167;
	public static final int LastHourlyRank = 0x7f130168;
	public static final int LeadTop2 = 0x7f130169;
	public static final int LeadTop2_2 = 0x7f13016a;
	public static final int LeavingRoomInGame = 0x7f13016b;
	public static final int LimitedTimeOpen = 0x7f13016f;
	public static final int ListInvitationPrompt = 0x7f130170;
	public static final int LockCode = 0x7f130171;
	public static final int Login_Agreement = 0x7f130172;
	public static final int Login_Agreement_PrivacyPolicy = 0x7f130173;
	public static final int Login_Agreement_UserAgreement = 0x7f130174;
	public static final int Login_ChooseCountry = 0x7f130175;
	public static final int Login_CodeError = 0x7f130176;
	public static final int Login_CodeRestrict = 0x7f130177;
	public static final int Login_ConfirmButton = 0x7f130178;
	public static final int Login_Country = 0x7f130179;
	public static final int Login_EnterNum = 0x7f13017a;
	public static final int Login_FeedbackPoint = 0x7f13017b;
	public static final int Login_GenderPrompt = 0x7f13017c;
	public static final int Login_LastLogin = 0x7f13017d;
	public static final int Login_Loding = 0x7f13017e;
	public static final int Login_LoginFailed = 0x7f13017f;
	public static final int Login_Man = 0x7f130180;
	public static final int Login_NextButton = 0x7f130181;
	public static final int Login_PhoneLogin = 0x7f130182;
	public static final int Login_PhoneNum = 0x7f130183;
	public static final int Login_PhoneNumInvalid = 0x7f130184;
	public static final int Login_PhoneVeryCodeFail = 0x7f130185;
	public static final int Login_ReSetPasswordLimit = 0x7f130186;
	public static final int Login_ResendButton = 0x7f130187;
	public static final int Login_ResendButton2 = 0x7f130188;
	public static final int Login_VeryCodeError = 0x7f130189;
	public static final int Login_Woman = 0x7f13018a;
	public static final int LoseVip = 0x7f13018b;
	public static final int LuckyBag = 0x7f13018c;
	public static final int LuckyBag_Amount = 0x7f13018d;
	public static final int LuckyBag_BagExpired = 0x7f13018e;
	public static final int LuckyBag_BagRobbed = 0x7f13018f;
	public static final int LuckyBag_BagRrecord = 0x7f130190;
	public static final int LuckyBag_Code = 0x7f130191;
	public static final int LuckyBag_CodeCompleted = 0x7f130192;
	public static final int LuckyBag_CodeUnfinished = 0x7f130193;
	public static final int LuckyBag_Coin_Balance = 0x7f130194;
	public static final int LuckyBag_DefaultCode = 0x7f130195;
	public static final int LuckyBag_Number = 0x7f130196;
	public static final int LuckyBag_PromptCopy = 0x7f130197;
	public static final int LuckyBag_ReceiveBagInformation = 0x7f130198;
	public static final int LuckyBag_ReceiveButton = 0x7f130199;
	public static final int LuckyBag_ReceiveRecord = 0x7f13019a;
	public static final int LuckyBag_ReceivingCondition = 0x7f13019b;
	public static final int LuckyBag_Record = 0x7f13019c;
	public static final int LuckyBag_RecordReturn = 0x7f13019d;
	public static final int LuckyBag_RecordSendOut = 0x7f13019e;
	public static final int LuckyBag_RecordTotal = 0x7f13019f;
	public static final int LuckyBag_SendBagInformation = 0x7f1301a0;
	public static final int LuckyBag_SendButton = 0x7f1301a1;
	public static final int LuckyBag_SendButtonPoint_Amount = 0x7f1301a2;
	public static final int LuckyBag_SendButtonPoint_GoldLack = 0x7f1301a3;
	public static final int LuckyBag_SendButtonPoint_MinAmount = 0x7f1301a4;
	public static final int LuckyBag_SendButtonPoint_MinMun = 0x7f1301a5;
	public static final int LuckyBag_SendButtonPoint_Mun = 0x7f1301a6;
	public static final int LuckyBag_SendCode = 0x7f1301a7;
	public static final int LuckyBag_SendCodeReceiveButton = 0x7f1301a8;
	public static final int LuckyBag_SendRecord = 0x7f1301a9;
	public static final int LuckyBag_Sender = 0x7f1301aa;
	public static final int LuckyBag_ValidityPeriod = 0x7f1301ab;
	public static final int LuckyBag_ValidityPeriod_Time = 0x7f1301ac;
	public static final int LuckyGiftRewardTimesTip = 0x7f1301ad;
	public static final int LuckyGiftTipCoins = 0x7f1301ae;
	public static final int LuckyGiftTipGet = 0x7f1301af;
	public static final int MagicCube = 0x7f1301b0;
	public static final int MagicCube_Free = 0x7f1301b1;
	public static final int MagicCube_GiftPoolTips = 0x7f1301b2;
	public static final int MagicCube_No_Data = 0x7f1301b3;
	public static final int MagicCube_OrdinaryCube = 0x7f1301b4;
	public static final int MagicCube_ProgressBar_Details = 0x7f1301b5;
	public static final int MagicCube_Ranking = 0x7f1301b6;
	public static final int MagicCube_RankingDetails = 0x7f1301b7;
	public static final int MagicCube_Rule = 0x7f1301b8;
	public static final int MagicCube_Rule_Details = 0x7f1301b9;
	public static final int MagicCube_SuperCube = 0x7f1301ba;
	public static final int MagicCube_UseButton_Number = 0x7f1301bb;
	public static final int MagicCube_UseButton_Number1 = 0x7f1301bc;
	public static final int MagicCube_UseNumber = 0x7f1301bd;
	public static final int MagicCube_UseNumber1 = 0x7f1301be;
	public static final int MagicCube_UsePrompt = 0x7f1301bf;
	public static final int MagicCube_UsePrompt_Define = 0x7f1301c0;
	public static final int MagicCube_UsePrompt_Shut = 0x7f1301c1;
	public static final int MagicCube_UseRecord = 0x7f1301c2;
	public static final int MagicCube_result_null = 0x7f1301c3;
	public static final int Manage = 0x7f1301c4;
	public static final int MatchFailed = 0x7f1301c5;
	public static final int MatchSuccessPrompt = 0x7f1301c6;
	/**
	 * Matching and MatchingFailurePrompt are separate entries, 0x7f1301c7 and 0x7f1301c8. Adjacent
	 * IDs say nothing about whether the strings are related.
	 */
	public static final int Matching = 0x7f1301c7;
	public static final int MatchingFailurePrompt = 0x7f1301c8;
	public static final int Medal_Time = 0x7f1301c9;
	public static final int Medal_Wall = 0x7f1301ca;
	public static final int Members = 0x7f1301cb;
	public static final int MessageNeedGoldCoinsFollowingFree = 0x7f1301cd;
	public static final int MessageNotification = 0x7f1301ce;
	public static final int Message_ComeOn = 0x7f1301d1;
	public static final int MessagesBoyTips = 0x7f1301d2;
	public static final int MessagesGirlTips = 0x7f1301d3;
	public static final int MessagesGirlTipsOne = 0x7f1301d4;
	public static final int MessagesGirlTipsTwo = 0x7f1301d5;
	public static final int Mic = 0x7f1301d6;
	public static final int ModeApplyTakeMic = 0x7f1301d9;
	public static final int MonopolyGiftTips = 0x7f1301dc;
	public static final int MoreTasks = 0x7f1301de;
	public static final int MutualFollow = 0x7f1301df;
	public static final int My_DataCenter = 0x7f1301e0;
	public static final int Mystery = 0x7f1301e1;
	public static final int Need_SD_Permission = 0x7f1301e2;
	public static final int NewCaseComing = 0x7f1301e3;
	/**
	 * This is the highest entry index in the class, 0x01e4, which is 484. An ID that does not
	 * match any entry in the app's resource table makes Resources.getString throw
	 * Resources.NotFoundException rather than return null or an empty string.
	 */
	public static final int NewFriend_FollowedYou_More = 0x7f1301e4;
}
