/*
 * Supplies named integer identifiers and nothing else. The class has only public static final int
 * fields, each set from a hex literal, with no methods and no mutable state, so other code simply
 * reads a field by name to get its number. Because every initializer is a constant, the compiler
 * treats each field as a compile-time constant and copies its value into the classes that read it.
 * The values rise strictly from the first field to the last, so each shown name has its own number
 * and no two fields collide.
 */
package com.tellalor.videogame;

/**
 * Being final, the class cannot be extended. It declares no constructor, so Java supplies a
 * default one, but an instance would hold nothing because every field is static. Callers therefore
 * use the class name, as in R$string.Cancel.
 */
public final class R$string {
	
	/**
	 * Worked conversion for logs or debuggers that print decimals: 0x7f130000 is 127 × 16777216 +
	 * 19 × 65536 = 2131951616. Every value in the class starts with 0x7f13, so each is 2131951616
	 * plus its last four hex digits. For example, All at 0x7f13000b is 2131951616 + 11 =
	 * 2131951627.
	 */
	public static final int ALL = 0x7f130000;
	/**
	 * The leading byte 0x7f leaves bit 31 clear, so this and every other value is a positive int.
	 * None is zero, and all stay below Integer.MAX_VALUE (0x7fffffff, 2147483647), so a test such
	 * as id > 0 is true for each field here.
	 */
	public static final int APPBindingEmailGuide = 0x7f130001;
	/**
	 * Names follow raw character order, with capitals before lowercase, and the values follow the
	 * same order. APPBindingEmailGuide precedes Accept because 'P' is 0x50 and 'c' is 0x63, giving
	 * 0x7f130001 and then 0x7f130002.
	 */
	public static final int Accept = 0x7f130002;
	/**
	 * Editing this literal recompiles only this class. Any class already compiled against
	 * AccountAndSecurity keeps the inlined 0x7f130003 until it is recompiled too, because reads of
	 * a constant field are folded into the caller at compile time.
	 */
	public static final int AccountAndSecurity = 0x7f130003;
	public static final int AccountId = 0x7f130004;
	public static final int AccountInfor_GetFailed = 0x7f130005;
	public static final int AddMember = 0x7f130006;
	public static final int Admin = 0x7f130007;
	public static final int AdminCanceled = 0x7f130008;
	public static final int AgencyId = 0x7f130009;
	public static final int Agree = 0x7f13000a;
	/**
	 * Java identifiers are case-sensitive, so All and ALL are two fields with two values,
	 * 0x7f13000b and 0x7f130000, 11 apart. A second field spelled exactly All would not compile,
	 * but mixing up the case does compile and quietly picks the other entry.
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
	public static final int AreMouSureModify = 0x7f130017;
	public static final int AuctionEndCanClosed = 0x7f130018;
	public static final int AuctionFinish_Failed = 0x7f130019;
	public static final int AuctionFinish_Success = 0x7f13001a;
	public static final int AuctionLongestTime = 0x7f13001b;
	public static final int AuctionRelation = 0x7f13001c;
	public static final int AuctionValue = 0x7f13001d;
	public static final int Auction_Auction_Invite = 0x7f13001e;
	public static final int Auction_Auction_Invite_Content = 0x7f13001f;
	public static final int Auction_Empty_Seat = 0x7f130020;
	public static final int Auction_Failed = 0x7f130021;
	public static final int Auction_Invite_Expired = 0x7f130022;
	public static final int Auction_Join_Success = 0x7f130023;
	public static final int Auction_Nobody = 0x7f130024;
	/**
	 * Auction_Relation (0x7f130025) and AuctionRelation (0x7f13001c) differ only by the underscore
	 * and are 9 apart, so that one character decides which value a caller receives.
	 */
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
	public static final int Block_BlocksButton = 0x7f130040;
	public static final int Blocked_Prompt = 0x7f130041;
	public static final int Brother = 0x7f130044;
	public static final int Button_Complete = 0x7f130045;
	public static final int CG_STATUS_FAIL = 0x7f130046;
	public static final int CG_STATUS_Ready = 0x7f130047;
	public static final int CP = 0x7f130048;
	public static final int CallFrequently = 0x7f130049;
	public static final int CallNew = 0x7f13004a;
	public static final int Calling = 0x7f13004d;
	/**
	 * As a constant expression, this field can be a switch case label directly, e.g. case
	 * R$string.Cancel:, which matches 0x7f13004e (decimal 2131951694). Two labels in one switch
	 * may not share a value, and because the values here are distinct, any mix of these fields is
	 * legal as labels.
	 */
	public static final int Cancel = 0x7f13004e;
	/**
	 * Admin, AdminCanceled and CancelAdmin are three separate fields. Moving a word changes the
	 * sort position, so CancelAdmin lands at 0x7f13004f, which is 0x47 = 71 above AdminCanceled at
	 * 0x7f130008.
	 */
	public static final int CancelAdmin = 0x7f13004f;
	public static final int CancelAdmin_Notifi = 0x7f130050;
	public static final int CancelAdmin_Prompt = 0x7f130051;
	public static final int CancelBlocked_Prompt = 0x7f130052;
	public static final int ChangeBatch = 0x7f130055;
	/**
	 * The trailing digit is only part of the name. ChangeBatch1 holds 0x7f130056, one above
	 * ChangeBatch at 0x7f130055, and neither field is derived from the other.
	 */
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
	/**
	 * ConsecutiveCheckinDay and ConsecutiveCheckinDays are separate constants, 0x7f1300a3 and
	 * 0x7f1300a4. No member here picks one from a count, so code that needs the singular or plural
	 * form names the field itself.
	 */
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
	/**
	 * Diamond_ExchangeResult1 to 3 hold the consecutive values 0x7f1300bc, 0x7f1300bd and
	 * 0x7f1300be, so within this trio suffix n gives 0x7f1300bc + (n − 1); for example, 3 gives bc
	 * + 2 = be. The class makes no such promise for other numbered names.
	 */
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
	/**
	 * HourlyRank, HourlyRankNum and HourlyRankOne are consecutive, 0x7f13011f to 0x7f130121.
	 * LastHourlyRank sorts under 'L' instead and sits at 0x7f130168, 0x49 = 73 values later.
	 */
	public static final int HourlyRank = 0x7f13011f;
	public static final int HourlyRankNum = 0x7f130120;
	public static final int HourlyRankOne = 0x7f130121;
	public static final int IM_BlockPrompt_Other = 0x7f130122;
	public static final int IM_BlockPrompt_Own = 0x7f130123;
	public static final int IM_ChatList_Audio = 0x7f130124;
	public static final int IM_ChatList_Gift = 0x7f130125;
	public static final int IM_ChatList_Picture = 0x7f130126;
	public static final int IM_ChatList_Video = 0x7f130127;
	/**
	 * This differs from IM_ChatList_Video only in the case of the letter after the last
	 * underscore. Lowercase 'v' sorts after 'V', so this field takes the next value, 0x7f130128,
	 * and a case slip in a caller compiles and yields the neighbouring number.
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
	/**
	 * Invite_Friends (0x7f130152), InviteFriends (0x7f130145) and group_invite_friends
	 * (0x7f13061b) are three unrelated fields. '_' (0x5F) sorts after every capital letter, so the
	 * underscore alone puts Invite_Friends 13 values above InviteFriends.
	 */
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
	/**
	 * LuckyBag and the LuckyBag_ fields share a prefix, which keeps them together in the name
	 * order the values follow. They form one unbroken run of 33 values, from 0x7f13018c here to
	 * LuckyBag_ValidityPeriod_Time at 0x7f1301ac.
	 */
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
	/**
	 * Lowercase 'r' sorts after every capital, so MagicCube_result_null comes last among the
	 * MagicCube fields at 0x7f1301c3. That is one past MagicCube_UseRecord at 0x7f1301c2, even
	 * though 'r' precedes 'U' alphabetically when case is ignored.
	 */
	public static final int MagicCube_result_null = 0x7f1301c3;
	public static final int Manage = 0x7f1301c4;
	public static final int MatchFailed = 0x7f1301c5;
	public static final int MatchSuccessPrompt = 0x7f1301c6;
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
	 * This is the last of the capitalized names, at 0x7f1301e4, which is 2131951616 + 484 =
	 * 2131952100 in decimal.
	 */
	public static final int NewFriend_FollowedYou_More = 0x7f1301e4;


  /**
   * Names starting with a lowercase letter sort after all capitalized ones, so this first
   * lowercase field already lies above NewFriend_FollowedYou_More. Its value 0x7f1305a7 is
   * 2131951616 + 1447 = 2131953063.
   */
  public static final int game_not_ended_cannot_exit_room=0x7f1305a7;

  public static final int game_num_of_participants=0x7f1305a8;

  public static final int game_over=0x7f1305a9;

  public static final int game_result_camp_detail=0x7f1305aa;

  public static final int game_result_detail=0x7f1305ab;

  public static final int game_result_detail_close=0x7f1305ac;

  public static final int game_result_message=0x7f1305ad;

  public static final int game_result_no_data=0x7f1305ae;

  public static final int game_result_score=0x7f1305af;

  public static final int game_select_camp=0x7f1305b0;

  public static final int game_sgzb=0x7f1305b1;

  public static final int game_sgzb_rules=0x7f1305b2;

  public static final int game_start=0x7f1305b3;

  public static final int game_start_failed=0x7f1305b4;

  public static final int game_stop_game=0x7f1305b5;

  public static final int game_style=0x7f1305b6;

  public static final int game_style_text=0x7f1305b7;

  public static final int game_time=0x7f1305b8;

  public static final int game_time_duration=0x7f1305b9;

  public static final int game_total_flow=0x7f1305ba;

  public static final int game_total_player=0x7f1305bb;

  public static final int gap_to_previous_ranking=0x7f1305bc;

  public static final int gap_to_previous_ranking2=0x7f1305bd;

  public static final int gift_already_intimage_friend=0x7f1305bf;

  public static final int gift_amount=0x7f1305c0;

  public static final int gift_amount_str=0x7f1305c1;

  public static final int gift_become_intimate_friend=0x7f1305c2;

  public static final int gift_buy_money=0x7f1305c3;

  public static final int gift_buy_number=0x7f1305c4;

  public static final int gift_can_only_be_given_to_people_on_mic=0x7f1305c5;

  public static final int gift_card_give=0x7f1305c6;

  public static final int gift_card_give_content=0x7f1305c7;

  public static final int gift_card_notice_location=0x7f1305c8;

  public static final int gift_card_notice_time=0x7f1305c9;

  public static final int gift_card_save_failure=0x7f1305ca;

  public static final int gift_card_save_success=0x7f1305cb;

  public static final int gift_card_saving=0x7f1305cc;

  public static final int gift_card_share=0x7f1305cd;

  public static final int gift_card_text_limit_prompt=0x7f1305ce;

  public static final int gift_change_intimate_friend=0x7f1305cf;

  public static final int gift_consume=0x7f1305d0;

  public static final int gift_details=0x7f1305d1;

  public static final int gift_empty_in_bag=0x7f1305d2;

  public static final int gift_gems_can_only_send_one_people=0x7f1305d3;

  public static final int gift_gift_tab=0x7f1305d4;

  public static final int gift_have_not_selected_gems=0x7f1305d5;

  public static final int gift_have_only_num_of_flowers=0x7f1305d6;

  public static final int gift_human=0x7f1305d7;

  public static final int gift_income=0x7f1305d8;

  public static final int gift_item_not_selected=0x7f1305d9;

  public static final int gift_multiplication=0x7f1305da;

  public static final int gift_not_choose_target=0x7f1305db;

  public static final int gift_not_enough_tips=0x7f1305dc;

  public static final int gift_not_suffice_flower=0x7f1305dd;

  public static final int gift_notcie_no_content_prompt=0x7f1305de;

  public static final int gift_notice_limit=0x7f1305df;

  public static final int gift_notice_send_title_hint=0x7f1305e0;

  public static final int gift_only_send_one_people=0x7f1305e1;

  public static final int gift_present=0x7f1305e2;

  public static final int gift_present_to=0x7f1305e3;

  public static final int gift_quantity_cannot_be_zero=0x7f1305e4;

  public static final int gift_receive=0x7f1305e5;

  public static final int gift_receiver_select_all=0x7f1305e6;

  public static final int gift_receiver_select_send=0x7f1305e7;

  /**
   * gift_recv (0x7f1305e8) and gift_receive (0x7f1305e5) are separate constants 3 apart, and
   * neither is an alias of the other. "recv" sorts after "receive" because at the fourth letter
   * 'v' follows 'e'.
   */
  public static final int gift_recv=0x7f1305e8;

  public static final int gift_send=0x7f1305e9;

  public static final int gift_send_not_enough_wealth_level=0x7f1305ea;

  public static final int go_chage=0x7f1305eb;

  public static final int go_home=0x7f1305ec;

  public static final int go_rank_tip=0x7f1305ed;

  public static final int go_record_voice=0x7f1305ee;

  public static final int go_to_bugy=0x7f1305ef;

  public static final int good_account_tv=0x7f1305f0;

  public static final int google_play_services_not_available=0x7f1305f4;

  public static final int group_agree=0x7f1305f6;

  public static final int group_application_process=0x7f1305f7;

  public static final int group_apply=0x7f1305f8;

  public static final int group_apply_join=0x7f1305f9;

  public static final int group_apply_list=0x7f1305fa;

  public static final int group_apply_list_empty=0x7f1305fb;

  public static final int group_applying=0x7f1305fc;

  public static final int group_attract_more_personal=0x7f1305fd;

  public static final int group_auditing=0x7f1305fe;

  public static final int group_clear_apply_list=0x7f1305ff;

  public static final int group_collect_success=0x7f130600;

  public static final int group_convention=0x7f130601;

  public static final int group_convention_readed=0x7f130602;

  public static final int group_create=0x7f130603;

  public static final int group_create_application=0x7f130604;

  public static final int group_create_apply=0x7f130605;

  public static final int group_create_condition1=0x7f130606;

  public static final int group_create_condition2=0x7f130607;

  public static final int group_create_condition_and=0x7f130608;

  public static final int group_create_condition_desc=0x7f130609;

  public static final int group_create_condition_or=0x7f13060a;

  public static final int group_create_limit_num=0x7f13060b;

  public static final int group_create_success=0x7f13060c;

  public static final int group_create_success_desc=0x7f13060d;

  public static final int group_create_wait_audit=0x7f13060e;

  public static final int group_create_yours=0x7f13060f;

  public static final int group_creator=0x7f130610;

  /**
   * group_disband, group_dismiss and group_dissolution take three consecutive values, 0x7f130611
   * to 0x7f130613, and DismissGroupChat at 0x7f1300c9 is a fourth, unrelated field. The class maps
   * none of them to another, so each caller fixes its choice at compile time.
   */
  public static final int group_disband=0x7f130611;

  public static final int group_dismiss=0x7f130612;

  public static final int group_dissolution=0x7f130613;

  public static final int group_evaluation_desc=0x7f130614;

  public static final int group_evaluation_time=0x7f130615;

  public static final int group_id=0x7f130616;

  public static final int group_image=0x7f130617;

  public static final int group_introduce=0x7f130618;

  public static final int group_introduce_not_empty=0x7f130619;

  public static final int group_introduce_num=0x7f13061a;

  public static final int group_invite_friends=0x7f13061b;

  public static final int group_join_in_num=0x7f13061c;

  public static final int group_join_msg=0x7f13061d;

  public static final int group_join_msg_can_not_null=0x7f13061e;

  public static final int group_join_msg_num=0x7f13061f;

  public static final int group_joined=0x7f130620;

  public static final int group_leave=0x7f130621;

  public static final int group_make_sure_get_out=0x7f130622;

  public static final int group_max_member_num=0x7f130623;

  public static final int group_member=0x7f130624;

  public static final int group_menber_num=0x7f130625;

  public static final int group_mine_empty=0x7f130626;

  public static final int group_my_collect=0x7f130627;

  public static final int group_name=0x7f130628;

  public static final int group_name_not_empty=0x7f130629;

  public static final int group_name_of_interesting=0x7f13062a;

  public static final int group_next=0x7f13062b;

  public static final int group_order_group_title=0x7f13062c;

  public static final int group_other_empty=0x7f13062d;

  public static final int group_out=0x7f13062e;

  /**
   * group_owner (0x7f13062f) and GroupOwner (0x7f13010d) share words but not values; they are
   * 0x522 = 1314 apart. A change that unifies naming styles must keep each caller on the number it
   * read before.
   */
  public static final int group_owner=0x7f13062f;

  public static final int group_page=0x7f130630;

  public static final int group_photo_updata=0x7f130631;

  public static final int group_play_with_more=0x7f130632;

  public static final int group_read_convention_and_agree=0x7f130633;

  public static final int group_refuse=0x7f130634;

  public static final int group_setting=0x7f130635;

  public static final int group_setting_changed_is_give_up=0x7f130636;

  public static final int group_setting_finish=0x7f130637;

  public static final int group_setting_give_up=0x7f130638;

  public static final int group_simple_introduce=0x7f130639;

  public static final int group_submit_and_aduit=0x7f13063a;

  public static final int group_submit_finish=0x7f13063b;

  public static final int group_unCollect_success=0x7f13063c;

  public static final int group_you_have_no_trend=0x7f13063d;

  /**
   * The hall_ fields run without a break over 62 values, from 0x7f13063e here to hall_yule at
   * 0x7f13067b. Among the fields shown, the range test hall_albumsave <= id && id <= hall_yule is
   * true for exactly these 62.
   */
  public static final int hall_albumsave=0x7f13063e;

  public static final int hall_broadcast_make_friend=0x7f13063f;

  public static final int hall_card_focus_rooms=0x7f130640;

  public static final int hall_card_hot=0x7f130641;

  public static final int hall_card_my_history=0x7f130642;

  public static final int hall_card_no_data=0x7f130643;

  public static final int hall_card_no_history=0x7f130644;

  public static final int hall_card_quick_focus=0x7f130645;

  public static final int hall_card_room_connect_mic=0x7f130646;

  public static final int hall_cofirm_clean=0x7f130647;

  public static final int hall_community=0x7f130648;

  public static final int hall_data_error=0x7f130649;

  public static final int hall_follow=0x7f13064a;

  public static final int hall_fragment_all=0x7f13064b;

  public static final int hall_fragment_date=0x7f13064c;

  public static final int hall_fragment_gift=0x7f13064d;

  public static final int hall_fragment_hotest=0x7f13064e;

  public static final int hall_fragment_jump=0x7f13064f;

  public static final int hall_fragment_lattest=0x7f130650;

  public static final int hall_fragment_price=0x7f130651;

  public static final int hall_game_order_send=0x7f130652;

  public static final int hall_location_dialog_cancel_txt=0x7f130653;

  public static final int hall_location_go_to_look=0x7f130654;

  public static final int hall_location_recommend=0x7f130655;

  public static final int hall_location_request_permission=0x7f130656;

  public static final int hall_look=0x7f130657;

  public static final int hall_main=0x7f130658;

  public static final int hall_msg=0x7f130659;

  public static final int hall_music=0x7f13065a;

  public static final int hall_my_info=0x7f13065b;

  public static final int hall_nearby_empty_default=0x7f13065c;

  public static final int hall_nearby_empty_location=0x7f13065d;

  public static final int hall_nearby_empty_title_location=0x7f13065e;

  public static final int hall_nearby_empty_title_where=0x7f13065f;

  public static final int hall_net_error=0x7f130660;

  public static final int hall_order_count=0x7f130661;

  public static final int hall_order_host=0x7f130662;

  public static final int hall_order_price_less_unit=0x7f130663;

  public static final int hall_order_price_title=0x7f130664;

  public static final int hall_order_rand_send=0x7f130665;

  public static final int hall_order_send_thanks=0x7f130666;

  public static final int hall_order_send_tips=0x7f130667;

  public static final int hall_order_server_count=0x7f130668;

  public static final int hall_order_voice_time=0x7f130669;

  public static final int hall_preservation=0x7f13066a;

  public static final int hall_promptload=0x7f13066b;

  public static final int hall_request_fail=0x7f13066c;

  public static final int hall_search_find_house=0x7f13066d;

  public static final int hall_search_find_id=0x7f13066e;

  public static final int hall_search_history=0x7f13066f;

  public static final int hall_search_no_record=0x7f130670;

  public static final int hall_sent_jump_text=0x7f130671;

  public static final int hall_sent_text=0x7f130672;

  public static final int hall_sex_all=0x7f130673;

  /**
   * A name sorts before any longer name it begins, and the following character decides the rest.
   * So hall_supper_admin_hour (0x7f130674) precedes hall_supper_admin_hour_min (0x7f130675), and
   * both precede hall_supper_admin_min (0x7f130676) because 'h' comes before 'm'.
   */
  public static final int hall_supper_admin_hour=0x7f130674;

  public static final int hall_supper_admin_hour_min=0x7f130675;

  public static final int hall_supper_admin_min=0x7f130676;

  public static final int hall_top_line=0x7f130677;

  public static final int hall_top_line_details=0x7f130678;

  public static final int hall_video=0x7f130679;

  public static final int hall_voice_order_send=0x7f13067a;

  public static final int hall_yule=0x7f13067b;

  /**
   * hello sits 0x67c = 1660 above ALL, so its decimal value is 2131951616 + 1660 = 2131953276.
   * Subtracting ALL from any field gives its offset in the same way.
   */
  public static final int hello=0x7f13067c;

  public static final int hide_bottom_view_on_scroll_behavior=0x7f13067d;

  public static final int high_quality_customers=0x7f13067e;

  public static final int hint_input_text=0x7f13067f;

  public static final int his_or_her_room=0x7f130680;

  public static final int history_he_add_text=0x7f130681;

  public static final int history_he_delete_text=0x7f130682;

  public static final int history_tip_text=0x7f130683;

  public static final int home_page=0x7f130684;

  public static final int home_recommend=0x7f130685;

  public static final int home_search_room_friend=0x7f130686;

  public static final int hours=0x7f130687;

  public static final int i_got_it=0x7f130688;

  public static final int icon_content_description=0x7f130689;

  public static final int iconme_bind_success=0x7f13068a;

  public static final int iconme_erruserhaswithdrawed=0x7f13068b;

  public static final int iconme_errusernotbindband=0x7f13068c;

  public static final int iconme_errusernotwithdrawday=0x7f13068d;

  public static final int iconme_exchange_pwd=0x7f13068e;

  public static final int iconme_prompt_success=0x7f13068f;

  public static final int id_login_filter_vcode=0x7f130690;

  public static final int id_login_oldpassword_error_contaier=0x7f130691;

  public static final int id_login_password=0x7f130692;

  /**
   * id_login_password_error (0x7f130693) is not a prefix match for the three fields after it,
   * id_login_password_error_contaier, _equal and _orign (0x7f130694 to 0x7f130696). Each suffixed
   * name is its own constant, and reading the base field returns only its own value.
   */
  public static final int id_login_password_error=0x7f130693;

  public static final int id_login_password_error_contaier=0x7f130694;

  public static final int id_login_password_error_equal=0x7f130695;

  public static final int id_login_password_error_orign=0x7f130696;

  public static final int id_login_password_seccess=0x7f130697;

  public static final int id_login_prmpt2=0x7f130698;

  public static final int id_login_prompt_password=0x7f130699;

  public static final int id_login_titile=0x7f13069a;

  /**
   * The if_ fields form a run of 27 consecutive values, 0x7f13069b to 0x7f1306b5, ending at
   * if_write just before the im_ fields begin.
   */
  public static final int if_arrow_backward=0x7f13069b;

  public static final int if_arrow_down=0x7f13069c;

  public static final int if_arrow_left=0x7f13069d;

  public static final int if_arrow_right=0x7f13069e;

  public static final int if_arrow_up=0x7f13069f;

  public static final int if_close=0x7f1306a0;

  public static final int if_coder=0x7f1306a1;

  public static final int if_compression=0x7f1306a2;

  public static final int if_delete=0x7f1306a3;

  public static final int if_favorite=0x7f1306a4;

  public static final int if_favorited=0x7f1306a5;

  public static final int if_home=0x7f1306a6;

  public static final int if_info=0x7f1306a7;

  public static final int if_launcher=0x7f1306a8;

  public static final int if_left_arrow=0x7f1306a9;

  public static final int if_menu=0x7f1306aa;

  public static final int if_more=0x7f1306ab;

  public static final int if_no_data=0x7f1306ac;

  public static final int if_play=0x7f1306ad;

  public static final int if_play_fill=0x7f1306ae;

  public static final int if_queue_in=0x7f1306af;

  public static final int if_resize=0x7f1306b0;

  public static final int if_retangel=0x7f1306b1;

  public static final int if_right_arrow=0x7f1306b2;

  public static final int if_setting=0x7f1306b3;

  public static final int if_share=0x7f1306b4;

  public static final int if_write=0x7f1306b5;

  /**
   * The im_ fields are not the IM_ fields near 0x7f130122; case-sensitivity gives them another
   * place in the sort order and other values. They run unbroken over 87 values, from 0x7f1306b6
   * here to im_voice_summary at 0x7f13070c; for example, im_back is 0x7f1306b7.
   */
  public static final int im_all_info=0x7f1306b6;

  public static final int im_back=0x7f1306b7;

  public static final int im_black_gold=0x7f1306b8;

  public static final int im_chat_stranger_prompt=0x7f1306b9;

  public static final int im_clear=0x7f1306ba;

  public static final int im_clear_chat_dialog_context=0x7f1306bb;

  public static final int im_clear_chat_history=0x7f1306bc;

  public static final int im_clear_dialog_context=0x7f1306bd;

  public static final int im_delete_failed=0x7f1306be;

  public static final int im_delete_none_msg=0x7f1306bf;

  public static final int im_emtry_friend_list=0x7f1306c0;

  public static final int im_error_low_version=0x7f1306c1;

  public static final int im_fans=0x7f1306c2;

  public static final int im_fans_num=0x7f1306c3;

  public static final int im_follow=0x7f1306c4;

  public static final int im_follow_manage=0x7f1306c5;

  public static final int im_friend=0x7f1306c6;

  public static final int im_friend_del=0x7f1306c7;

  public static final int im_friend_del_all=0x7f1306c8;

  public static final int im_friend_del_all_reverse=0x7f1306c9;

  public static final int im_friend_del_dialog_cancel=0x7f1306ca;

  public static final int im_friend_del_dialog_title=0x7f1306cb;

  public static final int im_friend_del_hint=0x7f1306cc;

  public static final int im_friend_in_room=0x7f1306cd;

  public static final int im_friend_manage=0x7f1306ce;

  public static final int im_ignore_dialog_context=0x7f1306cf;

  public static final int im_is_focus=0x7f1306d0;

  public static final int im_is_same_room=0x7f1306d1;

  public static final int im_login_error=0x7f1306d2;

  public static final int im_message=0x7f1306d3;

  public static final int im_msg_type_community=0x7f1306d4;

  public static final int im_msg_type_customer_service_sub_title=0x7f1306d5;

  public static final int im_msg_type_customer_service_title=0x7f1306d6;

  public static final int im_msg_type_follow=0x7f1306d7;

  public static final int im_msg_type_greet=0x7f1306d8;

  public static final int im_msg_type_order=0x7f1306d9;

  public static final int im_msg_type_system=0x7f1306da;

  public static final int im_msg_type_visit_record=0x7f1306db;

  public static final int im_no_search_result=0x7f1306dc;

  public static final int im_not_fans=0x7f1306dd;

  public static final int im_not_follow=0x7f1306de;

  public static final int im_not_friend=0x7f1306df;

  public static final int im_not_msg=0x7f1306e0;

  public static final int im_not_notification=0x7f1306e1;

  public static final int im_order_accept=0x7f1306e2;

  public static final int im_order_accept_prompt=0x7f1306e3;

  public static final int im_order_begin_num=0x7f1306e4;

  public static final int im_order_category_details=0x7f1306e5;

  public static final int im_order_chat=0x7f1306e6;

  public static final int im_order_count_details=0x7f1306e7;

  public static final int im_order_end_num=0x7f1306e8;

  public static final int im_order_finish=0x7f1306e9;

  public static final int im_order_finish_prompt=0x7f1306ea;

  public static final int im_order_ignore=0x7f1306eb;

  /**
   * The digit suffixes 0, 1 and 2 line up with the values 0x7f1306ec, 0x7f1306ed and 0x7f1306ee.
   * For this trio only, the value equals 0x7f1306ec plus the digit.
   */
  public static final int im_order_msg_desc0=0x7f1306ec;

  public static final int im_order_msg_desc1=0x7f1306ed;

  public static final int im_order_msg_desc2=0x7f1306ee;

  public static final int im_order_msg_detail_title=0x7f1306ef;

  public static final int im_order_new_comer_prompt=0x7f1306f0;

  public static final int im_order_persion=0x7f1306f1;

  public static final int im_order_profit_prompt=0x7f1306f2;

  public static final int im_order_skill_name=0x7f1306f3;

  public static final int im_order_status=0x7f1306f4;

  public static final int im_pack_up_info=0x7f1306f5;

  public static final int im_people=0x7f1306f6;

  public static final int im_play_voice_failed=0x7f1306f7;

  public static final int im_read_message=0x7f1306f8;

  public static final int im_save_image_fail=0x7f1306f9;

  public static final int im_save_image_save_early=0x7f1306fa;

  public static final int im_search_more=0x7f1306fb;

  public static final int im_send_fail=0x7f1306fc;

  public static final int im_send_image_not_exit=0x7f1306fd;

  public static final int im_send_success=0x7f1306fe;

  public static final int im_skill_price=0x7f1306ff;

  public static final int im_skill_price_unit=0x7f130700;

  public static final int im_summary_image=0x7f130701;

  public static final int im_summary_info=0x7f130702;

  public static final int im_sys_msg_already_receive=0x7f130703;

  public static final int im_sys_msg_receive=0x7f130704;

  public static final int im_sys_msg_router=0x7f130705;

  public static final int im_unable_chat_send=0x7f130706;

  public static final int im_unable_invalid=0x7f130707;

  public static final int im_visit_chat_now=0x7f130708;

  public static final int im_visit_prompt=0x7f130709;

  public static final int im_visit_record_title=0x7f13070a;

  public static final int im_visit_time=0x7f13070b;

  public static final int im_voice_summary=0x7f13070c;

  public static final int image_download_failed=0x7f13070d;

  public static final int image_downloading=0x7f13070e;

  public static final int image_picker_provider_authority_suffix=0x7f13070f;

  public static final int image_saved_succeeded_at_dir=0x7f130710;

  public static final int in_room_sent_gift=0x7f130711;

  public static final int income_bank_cardNum=0x7f130712;

  public static final int income_bank_name=0x7f130713;

  public static final int income_bank_subbranch=0x7f130714;

  public static final int income_bind_account=0x7f130715;

  public static final int income_bind_alipay=0x7f130716;

  public static final int income_bind_name=0x7f130717;

  public static final int income_bind_phone=0x7f130718;

  /**
   * income_prompt7 and income_prompt9 hold adjacent values, 0x7f130719 and 0x7f13071a, so the
   * number in a name says nothing about the value. The names differ by 9 − 7 = 2, yet the values
   * differ by 1.
   */
  public static final int income_prompt7=0x7f130719;

  public static final int income_prompt9=0x7f13071a;

  public static final int income_sure=0x7f13071b;

  public static final int info_version=0x7f13071c;

  /**
   * input_limit (0x7f13071d) and Input_Limit1 (0x7f13013e) differ in case and suffix and lie 0x5df
   * = 1503 apart; they are unrelated constants.
   */
  public static final int input_limit=0x7f13071d;

  public static final int input_your_nick_name=0x7f13071e;

  public static final int insufficient_gold_coins_please_recharge=0x7f13071f;

  public static final int intimate_open_expend_no_enough_tip=0x7f130720;

  public static final int intimate_open_expend_tip=0x7f130721;

  public static final int invalid_content=0x7f130722;

  public static final int invalid_operation=0x7f130723;

  public static final int invite_change=0x7f130724;

  public static final int invite_code=0x7f130725;

  public static final int invite_dec=0x7f130726;

  public static final int invite_decone=0x7f130727;

  public static final int invite_dectwo=0x7f130728;

  public static final int invite_friend_join_the_chat=0x7f130729;

  public static final int invite_ing=0x7f13072a;

  public static final int invite_rechange=0x7f13072c;

  public static final int invite_register=0x7f13072d;

  public static final int invite_success=0x7f13072e;

  public static final int invite_title=0x7f13072f;

  public static final int invited_on_mic=0x7f130730;

  public static final int item_view_role_description=0x7f130732;

  public static final int join_game=0x7f130733;

  public static final int kick_out_people=0x7f130734;

  public static final int kick_out_room=0x7f130735;

  public static final int label=0x7f130736;

  public static final int label_local=0x7f130737;

  public static final int label_ok=0x7f130738;

  public static final int lahei_tips=0x7f130739;

  public static final int last_history=0x7f13073a;

  public static final int last_month=0x7f13073b;

  public static final int last_week=0x7f13073c;

  public static final int launch_vote=0x7f13073d;

  public static final int leave_this_mic=0x7f13073f;

  /**
   * The nine library_roundedimageview_ fields take the consecutive values 0x7f130740 to
   * 0x7f130748. Like every field here, they hold only an int and carry no text or other data of
   * their own.
   */
  public static final int library_roundedimageview_author=0x7f130740;

  public static final int library_roundedimageview_authorWebsite=0x7f130741;

  public static final int library_roundedimageview_isOpenSource=0x7f130742;

  public static final int library_roundedimageview_libraryDescription=0x7f130743;

  public static final int library_roundedimageview_libraryName=0x7f130744;

  public static final int library_roundedimageview_libraryVersion=0x7f130745;

  public static final int library_roundedimageview_libraryWebsite=0x7f130746;

  public static final int library_roundedimageview_licenseId=0x7f130747;

  public static final int library_roundedimageview_repositoryLink=0x7f130748;

  public static final int like=0x7f130749;

  public static final int like_trend=0x7f13074a;

  public static final int list_play=0x7f13074b;

  public static final int load_failed=0x7f13074c;

  public static final int loading=0x7f13074d;

  public static final int local_tyrants_are_coming=0x7f13074e;

  public static final int location_dialog_content=0x7f13074f;

  public static final int lock_all_mic=0x7f130750;

  public static final int lock_the_mic=0x7f130751;

  public static final int lock_this_mic=0x7f130752;

  /**
   * The lowercase login_ fields start here at 0x7f130753, well away from the capitalized Login_
   * fields at 0x7f130172 to 0x7f13018a, because 'l' sorts after every capital letter.
   */
  public static final int login_account_ban=0x7f130753;

  public static final int login_bind_phone_tips=0x7f130754;

  public static final int login_buttom_desc=0x7f130755;

  public static final int login_cellphone=0x7f130756;

  public static final int login_children_privacy=0x7f130757;

  public static final int login_china=0x7f130758;

  public static final int login_confcode_not_null=0x7f130759;

  public static final int login_country_area=0x7f13075a;

  public static final int login_finish=0x7f13075b;

  public static final int login_forget_psw=0x7f13075c;

  public static final int login_guide_agree_privacy=0x7f13075d;

  public static final int login_guide_agree_privacy_and=0x7f13075e;

  public static final int login_guide_click_to_agree_privacy_protocol=0x7f13075f;

  public static final int login_guide_facebook=0x7f130760;

  public static final int login_guide_google=0x7f130761;

  public static final int login_guide_input_phone=0x7f130762;

  public static final int login_guide_input_verify_code=0x7f130763;

  public static final int login_guide_next_step=0x7f130764;

  public static final int login_guide_phone=0x7f130765;

  public static final int login_guide_resend_verify_code=0x7f130766;

  public static final int login_guide_resend_verify_code_later=0x7f130767;

  public static final int login_guide_success=0x7f130768;

  public static final int login_guide_verify_code=0x7f130769;

  public static final int login_input_newsecret=0x7f13076a;

  public static final int login_input_phone=0x7f13076b;

  public static final int login_loging=0x7f13076c;

  public static final int login_new_secret=0x7f13076d;

  public static final int login_next_step=0x7f13076e;

  public static final int login_phone_exist=0x7f13076f;

  /**
   * login_privacy_policy (0x7f130770) and Login_Agreement_PrivacyPolicy (0x7f130173) are separate
   * fields 0x5fd = 1533 apart. Changing one leaves the other's callers untouched.
   */
  public static final int login_privacy_policy=0x7f130770;

  public static final int login_reg=0x7f130771;

  public static final int login_register_fail=0x7f130772;

  public static final int login_resend=0x7f130773;

  /**
   * This is the last and highest value: 0x7f130774 = 2131951616 + 1908 = 2131953524. Every field
   * in the class therefore lies between 2131951616 (ALL) and 2131953524 inclusive.
   */
  public static final int login_resend2=0x7f130774;
}
