package com.tellalor.sing.app.app;

// Generated string-resource constants. This run of string resource IDs is mostly for
// lucky bag, magic cube, messages, rooms and reports.
public final class R$string {
	  /**
	   * Each value follows the Android resource ID layout 0xPPTTEEEE. 0x7f is the application
	   * package, 0x13 is the type index this build gives to strings, and the low 16 bits are the
	   * entry index. So 0x7f130191 is string entry 0x0191, which is 401. These fields are static
	   * final int constants, so javac copies their values into every class that reads them. A
	   * value changed here without recompiling those classes leaves them holding the old number.
	   */
	  public static final int LuckyBag_Code=0x7f130191;
	   public static final int LuckyBag_CodeCompleted=0x7f130192;
	   public static final int LuckyBag_CodeUnfinished=0x7f130193;
	   public static final int LuckyBag_Coin_Balance=0x7f130194;
	   public static final int LuckyBag_DefaultCode=0x7f130195;
	   public static final int LuckyBag_Number=0x7f130196;
	   public static final int LuckyBag_PromptCopy=0x7f130197;
	   public static final int LuckyBag_ReceiveBagInformation=0x7f130198;
	   public static final int LuckyBag_ReceiveButton=0x7f130199;
	   public static final int LuckyBag_ReceiveRecord=0x7f13019a;
	   public static final int LuckyBag_ReceivingCondition=0x7f13019b;
	   public static final int LuckyBag_Record=0x7f13019c;
	   public static final int LuckyBag_RecordReturn=0x7f13019d;
	   public static final int LuckyBag_RecordSendOut=0x7f13019e;
	   public static final int LuckyBag_RecordTotal=0x7f13019f;
	   public static final int LuckyBag_SendBagInformation=0x7f1301a0;
	   public static final int LuckyBag_SendButton=0x7f1301a1;
	   public static final int LuckyBag_SendButtonPoint_Amount=0x7f1301a2;
	   public static final int LuckyBag_SendButtonPoint_GoldLack=0x7f1301a3;
	   public static final int LuckyBag_SendButtonPoint_MinAmount=0x7f1301a4;
	   public static final int LuckyBag_SendButtonPoint_MinMun=0x7f1301a5;
	   public static final int LuckyBag_SendButtonPoint_Mun=0x7f1301a6;
	   public static final int LuckyBag_SendCode=0x7f1301a7;
	   public static final int LuckyBag_SendCodeReceiveButton=0x7f1301a8;
	   public static final int LuckyBag_SendRecord=0x7f1301a9;
	   public static final int LuckyBag_Sender=0x7f1301aa;
	   public static final int LuckyBag_ValidityPeriod=0x7f1301ab;
	   public static final int LuckyBag_ValidityPeriod_Time=0x7f1301ac;
	   /**
	    * The LuckyGift names follow every LuckyBag_ name because 'G' is above 'B', whatever their
	    * order on screen.
	    */
	   public static final int LuckyGiftRewardTimesTip=0x7f1301ad;
	   public static final int LuckyGiftTipCoins=0x7f1301ae;
	   public static final int LuckyGiftTipGet=0x7f1301af;
	   public static final int MagicCube=0x7f1301b0;
	   public static final int MagicCube_Free=0x7f1301b1;
	   public static final int MagicCube_GiftPoolTips=0x7f1301b2;
	   public static final int MagicCube_No_Data=0x7f1301b3;
	   public static final int MagicCube_OrdinaryCube=0x7f1301b4;
	   public static final int MagicCube_ProgressBar_Details=0x7f1301b5;
	   public static final int MagicCube_Ranking=0x7f1301b6;
	   public static final int MagicCube_RankingDetails=0x7f1301b7;
	   public static final int MagicCube_Rule=0x7f1301b8;
	   public static final int MagicCube_Rule_Details=0x7f1301b9;
	   public static final int MagicCube_SuperCube=0x7f1301ba;
	   public static final int MagicCube_UseButton_Number=0x7f1301bb;
	   public static final int MagicCube_UseButton_Number1=0x7f1301bc;
	   public static final int MagicCube_UseNumber=0x7f1301bd;
	   public static final int MagicCube_UseNumber1=0x7f1301be;
	   public static final int MagicCube_UsePrompt=0x7f1301bf;
	   public static final int MagicCube_UsePrompt_Define=0x7f1301c0;
	   public static final int MagicCube_UsePrompt_Shut=0x7f1301c1;
	   public static final int MagicCube_UseRecord=0x7f1301c2;
	   /**
	    * Names are ordered by plain character code, not case-insensitively, so uppercase letters
	    * sort before lowercase ones. That is why MagicCube_result_null comes after
	    * MagicCube_UseRecord and gets the higher ID.
	    */
	   public static final int MagicCube_result_null=0x7f1301c3;
	   public static final int Manage=0x7f1301c4;
	   public static final int MatchFailed=0x7f1301c5;
	   public static final int MatchSuccessPrompt=0x7f1301c6;
	   public static final int Matching=0x7f1301c7;
	   public static final int MatchingFailurePrompt=0x7f1301c8;
	   public static final int Medal_Time=0x7f1301c9;
	   public static final int Medal_Wall=0x7f1301ca;
	   public static final int Members=0x7f1301cb;
	   public static final int Message=0x7f1301cc;
	   public static final int MessageNeedGoldCoinsFollowingFree=0x7f1301cd;
	   public static final int MessageNotification=0x7f1301ce;
	   public static final int MessagePromptSound=0x7f1301cf;
	   public static final int MessageVibration=0x7f1301d0;
	   public static final int Message_ComeOn=0x7f1301d1;
	   public static final int MessagesBoyTips=0x7f1301d2;
	   public static final int MessagesGirlTips=0x7f1301d3;
	   public static final int MessagesGirlTipsOne=0x7f1301d4;
	   public static final int MessagesGirlTipsTwo=0x7f1301d5;
	   public static final int Mic=0x7f1301d6;
	   public static final int MobileVerificationCodeHasBeenSent=0x7f1301d7;
	   public static final int Mode=0x7f1301d8;
	   public static final int ModeApplyTakeMic=0x7f1301d9;
	   /**
	    * Seventeen sorts before Sixteen because 'e' is below 'i', so the ID order here does not
	    * follow the numeric meaning of the names.
	    */
	   public static final int MonopolyCard_Seventeen=0x7f1301da;
	   public static final int MonopolyCard_Sixteen=0x7f1301db;
	   public static final int MonopolyGiftTips=0x7f1301dc;
	   public static final int MonopolyMode=0x7f1301dd;
	   public static final int MoreTasks=0x7f1301de;
	   public static final int MutualFollow=0x7f1301df;
	   public static final int My_DataCenter=0x7f1301e0;
	   public static final int Mystery=0x7f1301e1;
	   public static final int Need_SD_Permission=0x7f1301e2;
	   public static final int NewCaseComing=0x7f1301e3;
	   public static final int NewFriend_FollowedYou_More=0x7f1301e4;
	   public static final int NewFriend_FollowedYou_One=0x7f1301e5;
	   public static final int NewFriend_Followed_Chat=0x7f1301e6;
	   public static final int NewFriend_Followed_Op=0x7f1301e7;
	   public static final int NewFriend_NoNews=0x7f1301e8;
	   public static final int NewPassword=0x7f1301e9;
	   public static final int NewVersion_ContentTitle=0x7f1301ea;
	   public static final int NewVersion_Title=0x7f1301eb;
	   public static final int NewVersion_UpdateButton=0x7f1301ec;
	   public static final int NoChat=0x7f1301ed;
	   public static final int NoComments=0x7f1301ee;
	   public static final int NoGamePrompts=0x7f1301ef;
	   public static final int NoMoreInfo=0x7f1301f0;
	   public static final int NoMoreNow=0x7f1301f1;
	   public static final int NoMoreUser=0x7f1301f2;
	   public static final int NoNetwork_EndCall=0x7f1301f3;
	   public static final int NoOne_OnMic=0x7f1301f4;
	   public static final int NoPermission=0x7f1301f5;
	   public static final int NoReplyMessage=0x7f1301f6;
	   public static final int NormalMode=0x7f1301f7;
	   public static final int NotRatedYet=0x7f1301f8;
	   public static final int NotTimelyReplyMessageDiamondReturn=0x7f1301f9;
	   public static final int NotUnlockedUser=0x7f1301fa;
	   public static final int NotUnlocked_WithOtherChat=0x7f1301fb;
	   public static final int Notice=0x7f1301fc;
	   public static final int NoticeDress=0x7f1301fd;
	   public static final int NoviceTask=0x7f1301fe;
	   public static final int NowUse_ClosedCanUseRoomPlay=0x7f1301ff;
	   public static final int NumberOfPeople=0x7f130200;
	   public static final int NumberOfPieces=0x7f130201;
	   public static final int NumberOfRounds=0x7f130202;
	   public static final int Ok=0x7f130203;
	   public static final int OnCalling=0x7f130204;
	   public static final int OnRoomContinuousCheck_in=0x7f130205;
	   public static final int OnRoomContinuousCheck_in2=0x7f130206;
	   public static final int OneClickMatching=0x7f130207;
	   public static final int OneMoreRound=0x7f130208;
	   public static final int OnlineUser=0x7f130209;
	   public static final int Online_1v1=0x7f13020a;
	   public static final int Online_Full_Server_Notice=0x7f13020b;
	   public static final int OnlyFriendToChat=0x7f13020c;
	   public static final int OnlyFriendToGift=0x7f13020d;
	   public static final int Open=0x7f13020e;
	   public static final int OpenChat=0x7f13020f;
	   public static final int OpenChat_Notifi=0x7f130210;
	   public static final int OpenMic=0x7f130211;
	   public static final int OpenMic_Notifi=0x7f130212;
	   public static final int OpenSuccess=0x7f130213;
	   public static final int Open_Treasure_Box_No_Reward=0x7f130214;
	   public static final int Open_Treasure_Box_Result_Desc=0x7f130215;
	   public static final int Opened=0x7f130216;
	   public static final int OperatingTooFrequently=0x7f130217;
	   public static final int OriginalPhoneNumber=0x7f130218;
	   public static final int OtherNoNetwork_EndCall=0x7f130219;
	   public static final int OtherNotReplyMessageGoldCoinsReturn=0x7f13021a;
	   public static final int OtherPartyHasCanceledCrossRoomPk=0x7f13021b;
	   public static final int OtherPartyPayGoldToUnlock=0x7f13021c;
	   public static final int OtherRoomSoundHasBeenTurnedOff=0x7f13021d;
	   public static final int OtherRoomSoundHasTurnedOn=0x7f13021e;
	   public static final int OtherSendMessageNeedPayCoins=0x7f13021f;
	   public static final int OtherVideoCallNeedPayCoins=0x7f130220;
	   public static final int OtherVoiceCallNeedPayCoins=0x7f130221;
	   public static final int PKEndCanClosed=0x7f130222;
	   public static final int PK_Finish=0x7f130223;
	   public static final int PK_Prepare=0x7f130224;
	   public static final int PK_Prepare_NoWheat=0x7f130225;
	   public static final int PK_SetTime=0x7f130226;
	   public static final int PK_StartButton=0x7f130227;
	   public static final int PK_StartScoring=0x7f130228;
	   public static final int Pack_StockLack=0x7f130229;
	   public static final int PaidPhotosOrVideosCharge=0x7f13022a;
	   public static final int PaidPhotosOrVideosFree=0x7f13022b;
	   public static final int Participate_Auction=0x7f13022c;
	   public static final int PartyGroupChat=0x7f13022d;
	   public static final int PayToUnlock=0x7f13022e;
	   public static final int Pay_Image_Video_Diamond_Income=0x7f13022f;
	   public static final int PaymentInstructions=0x7f130230;
	   public static final int PaymentInstructions_Call=0x7f130231;
	   public static final int PaymentInstructions_Message=0x7f130232;
	   public static final int People=0x7f130233;
	   public static final int PeopleJoinGroupChat=0x7f130234;
	   public static final int PeopleLeftGroupChat=0x7f130235;
	   public static final int Permanent=0x7f130236;
	   public static final int PermissionExpires=0x7f130237;
	   /**
	    * Pernament and Permanent are two separate entries with their own IDs, 0x7f130238 and
	    * 0x7f130236. Code that reads one never gets the text stored under the other.
	    */
	   public static final int Pernament=0x7f130238;
	   public static final int PhoneNumber=0x7f130239;
	   public static final int PhoneNumberReplacementPrompt=0x7f13023a;
	   public static final int PhoneNumberVerification=0x7f13023b;
	   public static final int PhoneReplacementSuccessful=0x7f13023c;
	   public static final int PhoneSuccessfullyBound=0x7f13023d;
	   public static final int Piece=0x7f13023e;
	   public static final int Played=0x7f13023f;
	   public static final int PleaseDescribeUserViolationDetails=0x7f130240;
	   public static final int PleaseDescribeViolationDetails=0x7f130241;
	   public static final int PleaseEnter=0x7f130242;
	   public static final int PleaseSelectReportType=0x7f130243;
	   public static final int PleaseUploadScreenshotsUserViolations=0x7f130244;
	   public static final int Please_Improve_Group_Chat_Info=0x7f130245;
	   public static final int PoorNetwork=0x7f130246;
	   public static final int PoorNetwork_Introduce=0x7f130247;
	   public static final int PopUp_OptionsCancel=0x7f130248;
	   public static final int PopUp_OptionsConfirm=0x7f130249;
	   public static final int PopUp_OptionsDelete=0x7f13024a;
	   public static final int PopUp_TitleTips=0x7f13024b;
	   public static final int PreventScreenshot=0x7f13024c;
	   public static final int Prevention_Of_Harassment=0x7f13024d;
	   public static final int Privacy_Setting=0x7f13024e;
	   public static final int PropCardDisplayWindow=0x7f13024f;
	   public static final int Quick=0x7f130250;
	   public static final int QuickMode=0x7f130251;
	   public static final int RamadanSignInInstructions=0x7f130252;
	   public static final int RamadanStar=0x7f130253;
	   public static final int RankRules=0x7f130254;
	   public static final int RankRulesIntroduceFour=0x7f130255;
	   public static final int RankRulesIntroduceOne=0x7f130256;
	   public static final int RankRulesIntroduceOne2=0x7f130257;
	   public static final int RankRulesIntroduceThree=0x7f130258;
	   public static final int RankRulesIntroduceThree2=0x7f130259;
	   public static final int RankRulesIntroduceTwo=0x7f13025a;
	   public static final int Ranking_Anonymously=0x7f13025b;
	   /**
	    * The underscore, 0x5F, sorts before every lowercase letter, which puts Re_sign and
	    * Re_signPrompt ahead of RecentChat.
	    */
	   public static final int Re_sign=0x7f13025c;
	   public static final int Re_signPrompt=0x7f13025d;
	   public static final int RecentChat=0x7f13025e;
	   public static final int RechargeGoldToCall=0x7f13025f;
	   public static final int RechargeNow=0x7f130260;
	   public static final int RechargeNum=0x7f130261;
	   public static final int RechargePaid=0x7f130262;
	   public static final int RechargeRecord=0x7f130263;
	   public static final int RechargeTime=0x7f130264;
	   public static final int RechargeUnpaid=0x7f130265;
	   public static final int Recharge_Amount=0x7f130266;
	   public static final int Recharge_Details=0x7f130267;
	   public static final int Recharge_Details_DiamondExchange=0x7f130268;
	   public static final int Recharge_Details_KingBonus=0x7f130269;
	   public static final int Recharge_Details_KingProps=0x7f13026a;
	   public static final int Recharge_Details_KingVictory=0x7f13026b;
	   public static final int Recharge_Details_Recharge=0x7f13026c;
	   public static final int Recharge_Details_SendGift=0x7f13026d;
	   public static final int Recharge_Details_Title=0x7f13026e;
	   public static final int Recharge_Details_WoohooDeduct=0x7f13026f;
	   public static final int Recharge_Details_WoohooSend=0x7f130270;
	   public static final int Recharge_RechargeButton=0x7f130271;
	   public static final int Recharge_Title=0x7f130272;
	   public static final int RecordVoice=0x7f130273;
	   public static final int RecordingNeedDuration=0x7f130274;
	   public static final int RecordingNeedFiveSecond=0x7f130275;
	   public static final int RedEnvelopEmpty=0x7f130276;
	   public static final int Refresh=0x7f130277;
	   public static final int RegisterInfo_Gende=0x7f130278;
	   public static final int RegisterInfo_Nation=0x7f130279;
	   public static final int RegisterInfo_NationChoose=0x7f13027a;
	   public static final int RegisterInfo_NationComplete=0x7f13027b;
	   public static final int Reject=0x7f13027c;
	   public static final int RelationWall=0x7f13027d;
	   public static final int Repeatedly_Claim_Rewards=0x7f13027e;
	   public static final int ReplyCupidMessage=0x7f13027f;
	   public static final int ReplyMessageDiamond=0x7f130280;
	   public static final int ReplyMessageDiamond2=0x7f130281;
	   public static final int ReplyMessageNumDiamond=0x7f130282;
	   public static final int Report=0x7f130283;
	   public static final int ReportDescription=0x7f130284;
	   public static final int ReportMaterial=0x7f130285;
	   public static final int ReportReason=0x7f130286;
	   public static final int Report_Already_Reported_User=0x7f130287;
	   public static final int Report_Next=0x7f130288;
	   public static final int Report_Not_Input=0x7f130289;
	   public static final int Report_Operation_Too_Frequent=0x7f13028a;
	   public static final int Report_Select_At_Least_One_Option=0x7f13028b;
	   public static final int Report_Select_At_Least_One_Pic=0x7f13028c;
	   public static final int Report_Submit=0x7f13028d;
	   public static final int Report_Submit_Failed=0x7f13028e;
	   public static final int Report_Submitted_Successfully=0x7f13028f;
	   public static final int ReportedPerson=0x7f130290;
	   public static final int RequestAlarmsAndReminders=0x7f130291;
	   public static final int ResendTime=0x7f130292;
	   public static final int ResendVerificationCode=0x7f130293;
	   public static final int Result=0x7f130294;
	   public static final int RoomAnnouncement=0x7f130295;
	   public static final int RoomCleckIn=0x7f130296;
	   public static final int RoomExchangeMatching=0x7f130297;
	   public static final int RoomFunction=0x7f130298;
	   public static final int RoomGuest=0x7f130299;
	   public static final int RoomGuestIntroduce=0x7f13029a;
	   public static final int RoomLevelOneCanUseLuckyBag=0x7f13029b;
	   public static final int RoomLevelUpgradeCanUnlocked=0x7f13029c;
	   public static final int RoomLevelUpgradeCanUnlocked2=0x7f13029d;
	   public static final int RoomMode=0x7f13029e;
	   public static final int RoomMode_ChangeSuc=0x7f13029f;
	   public static final int RoomMode_Default=0x7f1302a0;
	   public static final int RoomMode_Game=0x7f1302a1;
	   public static final int RoomMode_Invalid=0x7f1302a2;
	   public static final int RoomMode_Star_MicPrompt=0x7f1302a3;
	   public static final int RoomPlay=0x7f1302a4;
	   public static final int RoomSound=0x7f1302a5;
	   public static final int RoomTheme_BlockChange=0x7f1302a6;
	   public static final int RoomTheme_Default=0x7f1302a7;
	   public static final int RoomTheme_EntranceButton=0x7f1302a8;
	   public static final int RoomTitle=0x7f1302a9;
	   public static final int RoomUnlocked=0x7f1302aa;
	   public static final int Room_CloseRoomPlayFirst=0x7f1302ab;
	   public static final int Room_Jubao=0x7f1302ac;
	   /**
	    * The trailing underscore is part of the field name, and the entry is reached only as
	    * Room_MorePanel_. It sorts ahead of Room_MorePanel_Fishing because it is a prefix of that
	    * name.
	    */
	   public static final int Room_MorePanel_=0x7f1302ad;
	   public static final int Room_MorePanel_Fishing=0x7f1302ae;
	   public static final int Room_MorePanel_GameTitle=0x7f1302af;
	   public static final int Room_MorePanel_HorseRacing=0x7f1302b0;
	   public static final int Room_MorePanel_ToolTitle=0x7f1302b1;
	   public static final int Room_Owner=0x7f1302b2;
	   public static final int Room_Star_Mode=0x7f1302b3;
	   public static final int Room_Ta_Is_In=0x7f1302b4;
	   public static final int Room_Up_Mic=0x7f1302b5;
	   public static final int Room_UserManage=0x7f1302b6;
	   /**
	    * For the same reason, RoomnEntryPrompt lands after every Room_ entry, because its
	    * lowercase 'n' after "Room" sorts above the underscore.
	    */
	   public static final int RoomnEntryPrompt=0x7f1302b7;
	   public static final int RoundNumberExplained=0x7f1302b8;
	   public static final int Rules=0x7f1302b9;
	   public static final int SavedToSystemAlbum=0x7f1302ba;
	   /**
	    * SavedToSystemAlbum precedes SavedinRoomGift because 'T' is below 'i'. SaveinPhoto comes
	    * after both because 'd' is below 'i'.
	    */
	   public static final int SavedinRoomGift=0x7f1302bb;
	   public static final int SavedinroomPrivilege=0x7f1302bc;
	   public static final int SaveinPhoto=0x7f1302bd;
	   public static final int SayHello=0x7f1302be;
	   public static final int Scoring=0x7f1302bf;
	   public static final int Scoring_ConfirmPrompt=0x7f1302c0;
	   public static final int Scoring_ContinueButton=0x7f1302c1;
	   public static final int Scoring_StartButton=0x7f1302c2;
	   public static final int Scoring_StopButton=0x7f1302c3;
	   public static final int SearchResults=0x7f1302c4;
	   public static final int SearchUser_IDOrNickname=0x7f1302c5;
	   public static final int Search_Text=0x7f1302c6;
	   public static final int SendGift=0x7f1302c7;
	   public static final int SendGiftForChat=0x7f1302c8;
	   public static final int SendGiftForCheck=0x7f1302c9;
	   public static final int SendGift_GoChat=0x7f1302ca;
	   public static final int SendGift_UnlockChat=0x7f1302cb;
	   public static final int SendTo=0x7f1302cc;
	   public static final int SendVoicePromptsOnTheMicrophone=0x7f1302cd;
	   public static final int SensitiveWord_Prompt=0x7f1302ce;
	   public static final int SetAdmin=0x7f1302cf;
	   public static final int SetAdmin_Notifi=0x7f1302d0;
	   public static final int SetAdmin_Prompt=0x7f1302d1;
	   public static final int SetAuctionRelation=0x7f1302d2;
	   public static final int SetButton=0x7f1302d3;
	   public static final int SetGuests=0x7f1302d4;
	   public static final int SetIDPassword=0x7f1302d5;
	   public static final int SetIDPassword_InconsistentPrompt=0x7f1302d6;
	   public static final int SetIDPassword_LengthPrompt=0x7f1302d7;
	   /**
	    * The SetIDPassword_Prompt_ entries hold consecutive IDs 0x7f1302d8 to 0x7f1302dc only
	    * while no other name sorts among them. A name ending in _10 would sort between _1 and _2
	    * and split the run. Computing one of these IDs by adding an offset to Prompt_0 holds only
	    * for this exact set of names.
	    */
	   public static final int SetIDPassword_Prompt_0=0x7f1302d8;
	   public static final int SetIDPassword_Prompt_1=0x7f1302d9;
	   public static final int SetIDPassword_Prompt_2=0x7f1302da;
	   public static final int SetIDPassword_Prompt_3=0x7f1302db;
	   public static final int SetIDPassword_Prompt_4=0x7f1302dc;
	   public static final int SetIDPassword_Prompt_all=0x7f1302dd;
	   public static final int SetUp=0x7f1302de;
	   public static final int SettingUnlockGoldsPrice=0x7f1302df;
	   public static final int SignInTwentyOneDaysBonus=0x7f1302e0;
	   public static final int Signedin=0x7f1302e1;
	   public static final int SigninButton=0x7f1302e2;
	   public static final int SigninDaysDescription=0x7f1302e3;
	   public static final int SigninForRamadan=0x7f1302e4;
	   public static final int SigninSuccessfully=0x7f1302e5;
	   public static final int SigninTime=0x7f1302e6;
	   public static final int SkyfallCashBulletScreen=0x7f1302e7;
	   public static final int SkyfallPenaltyBulletScreen=0x7f1302e8;
	   public static final int SkyfallScreen_one=0x7f1302e9;
	   public static final int SkyfallScreen_two=0x7f1302ea;
	   public static final int SomeoneInvitesYouJoinParty=0x7f1302eb;
	   public static final int Someone_At_Me=0x7f1302ec;
	   public static final int Someone_Been_KickedOutGroup=0x7f1302ed;
	   public static final int Special=0x7f1302ee;
	   public static final int StartGame=0x7f1302ef;
	   public static final int SureDeleteRecorded=0x7f1302f0;
	   public static final int SureEndAuction=0x7f1302f1;
	   public static final int SureEndGame=0x7f1302f2;
	   public static final int SureEndRoomPlay=0x7f1302f3;
	   public static final int SwipeLeftPrompt=0x7f1302f4;
	   public static final int SwipeRightPrompt=0x7f1302f5;
	   public static final int SwitchSuccessfully=0x7f1302f6;
	   public static final int SystemMessage=0x7f1302f7;
	   public static final int SystemMessageNotification=0x7f1302f8;
	   public static final int TakeAuctionSuccess=0x7f1302f9;
	   public static final int TakeMic=0x7f1302fa;
	   public static final int TakeMicAndJoinGame=0x7f1302fb;
	   public static final int TakeMic_Recall=0x7f1302fc;
	   public static final int TakeMic_WaitApproval=0x7f1302fd;
	   public static final int TakeMic_WaitMic=0x7f1302fe;
	   public static final int TapStarRate=0x7f1302ff;
	   public static final int TaskAward=0x7f130300;
	   public static final int TaskAward_Details0=0x7f130301;
	   public static final int TaskAward_Details1=0x7f130302;
	   public static final int TaskAward_Details2=0x7f130303;
	   public static final int TaskCenter=0x7f130304;
	   public static final int Tasks=0x7f130305;
	   public static final int TeamingUp=0x7f130306;
	   public static final int TemporaryCache=0x7f130307;
	   public static final int TemporaryCache_Introduce=0x7f130308;
	   /**
	    * This is the last entry of the run. 0x0309 minus 0x0191 is 0x178, so the run holds 377
	    * consecutive IDs with no gaps. Adding or removing a string whose name sorts before this
	    * point shifts every later ID by one. An ID written to storage, sent over the network or
	    * kept in a saved bundle can then name a different string after the next build. Keep the
	    * resource name instead if it must outlive the build.
	    */
	   public static final int TheGameOpeningTimeNotYetArrived=0x7f130309;
}
