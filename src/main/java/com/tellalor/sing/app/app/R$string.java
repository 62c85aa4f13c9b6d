/*
 * Gives 785 string entries each a fixed int ID, as public static final fields with no methods, no
 * mutable state and no required call order. The values form two unbroken runs: 377 under 0x7f13
 * for the capitalised names and 408 under 0x7f12 for the lowercase ones. Inside each run every
 * field is exactly one above the field declared before it. A field's only use is as an int key
 * that a resource lookup turns into text; nothing here resolves or checks an ID itself.
 */
package com.tellalor.sing.app.app;

// Generated string-resource constants. This run of string resource IDs is mostly for
// lucky bag, magic cube, messages, rooms and reports.
public final class R$string {
	  /**
	   * The first run starts here at 0x7f130191 and ends at 0x7f130309. Since 0x309 - 0x191 + 1 =
	   * 0x179 = 377, which matches the 377 fields declared, the run has no gap and no repeated
	   * value. Printed as a decimal int, LuckyBag_Code is 2131952017: 0x7f000000 is 2130706432,
	   * 0x130000 adds 1245184 and 0x191 adds 401. Any other ID in this run is 2131952017 plus the
	   * number of fields declared after LuckyBag_Code up to and including it.
	   */
	  public static final int LuckyBag_Code=0x7f130191;
	   /**
	    * Fields are ordered by plain character codes, which put uppercase letters (0x41 to 0x5A)
	    * before the underscore (0x5F) and the underscore before lowercase letters (0x61 to 0x7A).
	    * The IDs climb in that same order. LuckyBag_Code is a prefix of LuckyBag_CodeCompleted, so
	    * the shorter name comes first and takes 0x191, leaving 0x192 here. A value therefore says
	    * nothing about an entry beyond its place in that sorted list.
	    */
	   public static final int LuckyBag_CodeCompleted=0x7f130192;
	   public static final int LuckyBag_CodeUnfinished=0x7f130193;
	   /**
	    * Every field is a constant variable under the Java rules: static, final, primitive and
	    * initialised with a constant expression. So javac copies the number into each class that
	    * reads it, and reading it does not load this class. A class compiled against an older
	    * value keeps that older number until it is itself recompiled. The same rule lets any of
	    * these fields serve as a case label in a switch statement.
	    */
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
	   /**
	    * LuckyBag_SendButtonPoint_MinMun (0x1a5) sits before LuckyBag_SendButtonPoint_Mun (0x1a6)
	    * because, after the shared prefix, the next characters are 'i' (0x69) and 'u' (0x75). In
	    * the same way _MinAmount (0x1a4) comes before _MinMun, since 'A' (0x41) is below 'M'
	    * (0x4D) at the character where they part.
	    */
	   public static final int LuckyBag_SendButtonPoint_MinMun=0x7f1301a5;
	   public static final int LuckyBag_SendButtonPoint_Mun=0x7f1301a6;
	   public static final int LuckyBag_SendCode=0x7f1301a7;
	   public static final int LuckyBag_SendCodeReceiveButton=0x7f1301a8;
	   public static final int LuckyBag_SendRecord=0x7f1301a9;
	   public static final int LuckyBag_Sender=0x7f1301aa;
	   public static final int LuckyBag_ValidityPeriod=0x7f1301ab;
	   public static final int LuckyBag_ValidityPeriod_Time=0x7f1301ac;
	   /**
	    * The LuckyGift names follow the whole LuckyBag group because 'G' (0x47) is above 'B'
	    * (0x42) at the sixth character. So LuckyBag_ValidityPeriod_Time takes 0x1ac and
	    * LuckyGiftRewardTimesTip takes the next value, 0x1ad.
	    */
	   public static final int LuckyGiftRewardTimesTip=0x7f1301ad;
	   public static final int LuckyGiftTipCoins=0x7f1301ae;
	   public static final int LuckyGiftTipGet=0x7f1301af;
	   /**
	    * MagicCube is 0x1b0, and 0x1b0 - 0x191 = 0x1f = 31, exactly the number of fields declared
	    * between LuckyBag_Code and MagicCube. This difference is a quick check that no value was
	    * skipped across the LuckyBag and LuckyGift groups.
	    */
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
	   /**
	    * MagicCube_UseButton_Number (0x1bb) comes before MagicCube_UseButton_Number1 (0x1bc),
	    * since a name that is a prefix of another sorts first. MagicCube_UseNumber and
	    * MagicCube_UseNumber1 below follow the same rule at 0x1bd and 0x1be.
	    */
	   public static final int MagicCube_UseButton_Number=0x7f1301bb;
	   public static final int MagicCube_UseButton_Number1=0x7f1301bc;
	   public static final int MagicCube_UseNumber=0x7f1301bd;
	   public static final int MagicCube_UseNumber1=0x7f1301be;
	   public static final int MagicCube_UsePrompt=0x7f1301bf;
	   public static final int MagicCube_UsePrompt_Define=0x7f1301c0;
	   public static final int MagicCube_UsePrompt_Shut=0x7f1301c1;
	   public static final int MagicCube_UseRecord=0x7f1301c2;
	   /**
	    * MagicCube_result_null is the last MagicCube entry at 0x1c3 because its word after the
	    * underscore starts with lowercase 'r' (0x72), which is above every uppercase letter. It
	    * therefore follows MagicCube_UseRecord (0x1c2) instead of sitting beside MagicCube_Rule
	    * and MagicCube_RankingDetails.
	    */
	   public static final int MagicCube_result_null=0x7f1301c3;
	   /**
	    * Manage follows the MagicCube group because 'n' (0x6E) in Man is above 'g' (0x67) in Mag,
	    * which gives it 0x1c4.
	    */
	   public static final int Manage=0x7f1301c4;
	   public static final int MatchFailed=0x7f1301c5;
	   /**
	    * MatchSuccessPrompt (0x1c6) comes before Matching (0x1c7) although Match is shared: 'S'
	    * (0x53) after Match is below 'i' (0x69). MatchFailed precedes both because 'F' is the
	    * lowest of the three.
	    */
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
	   /**
	    * Message_ComeOn (0x1d1) lands between MessageVibration (0x1d0) and MessagesBoyTips
	    * (0x1d2). At the eighth character the underscore (0x5F) is above 'V' (0x56) and below 's'
	    * (0x73). Message itself, a prefix of all three, comes first at 0x1cc.
	    */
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
	    * MonopolyCard_Seventeen (0x1da) precedes MonopolyCard_Sixteen (0x1db) because ordering
	    * goes by characters, not by the number a word spells: 'e' (0x65) is below 'i' (0x69).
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
	   /**
	    * NormalMode (0x1f7) comes after NoReplyMessage (0x1f6) and the other No entries because
	    * its third character 'r' (0x72) outranks every uppercase letter, including 'R' (0x52). The
	    * order here is case-sensitive, not alphabetical in the everyday sense.
	    */
	   public static final int NormalMode=0x7f1301f7;
	   public static final int NotRatedYet=0x7f1301f8;
	   public static final int NotTimelyReplyMessageDiamondReturn=0x7f1301f9;
	   public static final int NotUnlockedUser=0x7f1301fa;
	   /**
	    * NotUnlockedUser (0x1fa) precedes NotUnlocked_WithOtherChat (0x1fb) since 'U' (0x55) is
	    * below the underscore (0x5F). Notice (0x1fc) follows both because lowercase 'i' is above
	    * 'U' at the fourth character.
	    */
	   public static final int NotUnlocked_WithOtherChat=0x7f1301fb;
	   public static final int Notice=0x7f1301fc;
	   public static final int NoticeDress=0x7f1301fd;
	   public static final int NoviceTask=0x7f1301fe;
	   public static final int NowUse_ClosedCanUseRoomPlay=0x7f1301ff;
	   /**
	    * The low part of the ID rolls from 0x1ff at NowUse_ClosedCanUseRoomPlay to 0x200 here
	    * without a jump, so the run stays contiguous across a change in the third hex digit.
	    * NumberOfPeople is 2131952128 in decimal, that is 2131952017 + 111.
	    */
	   public static final int NumberOfPeople=0x7f130200;
	   public static final int NumberOfPieces=0x7f130201;
	   public static final int NumberOfRounds=0x7f130202;
	   /**
	    * Ok holds 0x7f130203, which is 0x203 - 0x191 = 0x72 = 114 places after LuckyBag_Code, or
	    * 2131952131 in decimal.
	    */
	   public static final int Ok=0x7f130203;
	   public static final int OnCalling=0x7f130204;
	   public static final int OnRoomContinuousCheck_in=0x7f130205;
	   public static final int OnRoomContinuousCheck_in2=0x7f130206;
	   public static final int OneClickMatching=0x7f130207;
	   public static final int OneMoreRound=0x7f130208;
	   public static final int OnlineUser=0x7f130209;
	   /**
	    * Online_1v1 (0x20a) follows OnlineUser (0x209) because 'U' is below the underscore. It
	    * comes before Online_Full_Server_Notice (0x20b) because the digit '1' (0x31) is below
	    * every letter. OnlyFriendToChat then follows, since 'y' is above 'i' at the fourth
	    * character.
	    */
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
	   /**
	    * Opened (0x216) sorts after the two Open_Treasure_Box entries (0x214, 0x215) because the
	    * underscore is below lowercase 'e'. Open itself is the common prefix of all these names,
	    * so it took 0x20e ahead of OpenChat.
	    */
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
	   /**
	    * PKEndCanClosed opens the P entries at 0x222 because 'K' (0x4B) is below 'a' (0x61).
	    * Within the PK names 'E' comes before the underscore, so PK_Finish follows at 0x223.
	    * Pack_StockLack only comes at 0x229, after all six PK_ fields.
	    */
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
	   /**
	    * Permanent (0x236) and Pernament (0x238) are two separate fields, two places apart, with
	    * PermissionExpires (0x237) between them. They are not aliases: their IDs differ, so each
	    * name selects its own entry.
	    */
	   public static final int Permanent=0x7f130236;
	   public static final int PermissionExpires=0x7f130237;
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
	   /**
	    * Please_Improve_Group_Chat_Info (0x245) follows PleaseUploadScreenshotsUserViolations
	    * (0x244) because, right after Please, the underscore outranks the uppercase 'U'.
	    */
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
	   /**
	    * RamadanSignInInstructions is 0x252, and 0x252 - 0x191 = 0xc1 = 193 fields after
	    * LuckyBag_Code. With 2131952017 as the base, that is 2131952210 in decimal.
	    */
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
	    * Re_sign (0x25c) and Re_signPrompt (0x25d) come before RecentChat (0x25e) because the
	    * underscore after Re is below lowercase 'c'. The shorter Re_sign precedes Re_signPrompt as
	    * its prefix.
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
	   /**
	    * Recharge_Amount (0x266) only appears after RechargeUnpaid (0x265) because the underscore
	    * ranks above every uppercase letter. The thirteen Recharge_ fields, from 0x266 to
	    * Recharge_Title at 0x272, therefore sit apart from the RechargeNow group.
	    * Recharge_Details, as a prefix, leads its own sub-group at 0x267.
	    */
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
	   /**
	    * Report (0x283) is followed first by ReportDescription, ReportMaterial and ReportReason.
	    * Then come the nine Report_ fields from 0x287 to 0x28f, and only then ReportedPerson at
	    * 0x290, because uppercase letters, the underscore and lowercase 'e' rank in that order.
	    */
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
	   /**
	    * RequestAlarmsAndReminders is 0x291, exactly 0x100 = 256 above LuckyBag_Code, which makes
	    * it the 257th field of the first run. Counting from the start of the run like this maps
	    * any position to its value.
	    */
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
	   /**
	    * RoomMode (0x29e) is a prefix of the five RoomMode_ names below, so it comes first. They
	    * follow at 0x29f to 0x2a3 in the order of the character after the underscore: C, D, G, I,
	    * S.
	    */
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
	   /**
	    * Room_CloseRoomPlayFirst (0x2ab) comes after RoomUnlocked (0x2aa), the last Room name
	    * continued by an uppercase letter, because the underscore outranks all of those letters.
	    */
	   public static final int Room_CloseRoomPlayFirst=0x7f1302ab;
	   public static final int Room_Jubao=0x7f1302ac;
	   /**
	    * Room_MorePanel_ is a prefix of the four Room_MorePanel_ names after it, so it takes
	    * 0x2ad, ahead of Room_MorePanel_Fishing at 0x2ae.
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
	    * RoomnEntryPrompt (0x2b7) comes after every Room_ field, the last being Room_UserManage at
	    * 0x2b6, because lowercase 'n' is above the underscore. It then precedes
	    * RoundNumberExplained because the third character 'o' is below 'u'.
	    */
	   public static final int RoomnEntryPrompt=0x7f1302b7;
	   public static final int RoundNumberExplained=0x7f1302b8;
	   public static final int Rules=0x7f1302b9;
	   /**
	    * SavedToSystemAlbum (0x2ba) leads SavedinRoomGift and SavedinroomPrivilege because 'T' is
	    * below 'i'. Those two then split on 'R' (0x52) against 'r' (0x72). SaveinPhoto (0x2bd)
	    * follows them all, since 'i' is above 'd' at the fifth character.
	    */
	   public static final int SavedToSystemAlbum=0x7f1302ba;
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
	    * The numbered prompts take consecutive IDs, so SetIDPassword_Prompt_n for a digit n from 0
	    * to 4 is 0x7f1302d8 + n; for example, _3 is 0x2db. SetIDPassword_Prompt_all follows at
	    * 0x2dd because every digit (0x30 to 0x39) is below every letter.
	    */
	   public static final int SetIDPassword_Prompt_0=0x7f1302d8;
	   public static final int SetIDPassword_Prompt_1=0x7f1302d9;
	   public static final int SetIDPassword_Prompt_2=0x7f1302da;
	   public static final int SetIDPassword_Prompt_3=0x7f1302db;
	   public static final int SetIDPassword_Prompt_4=0x7f1302dc;
	   public static final int SetIDPassword_Prompt_all=0x7f1302dd;
	   public static final int SetUp=0x7f1302de;
	   public static final int SettingUnlockGoldsPrice=0x7f1302df;
	   /**
	    * SignInTwentyOneDaysBonus (0x2e0) precedes Signedin (0x2e1), which precedes SigninButton
	    * (0x2e2). The fifth characters 'I' (0x49), 'e' (0x65) and 'i' (0x69) rise in that order.
	    */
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
	   /**
	    * TaskAward is 0x300, and TaskAward_DetailsN for N from 0 to 2 is 0x301 + N. TaskCenter
	    * comes after them at 0x304 because the underscore is below lowercase 'C'? No: 'C' (0x43)
	    * is uppercase, but TaskAward and TaskCenter already part at 'A' against 'C', so the whole
	    * TaskAward group comes first.
	    */
	   public static final int TaskAward_Details0=0x7f130301;
	   public static final int TaskAward_Details1=0x7f130302;
	   public static final int TaskAward_Details2=0x7f130303;
	   public static final int TaskCenter=0x7f130304;
	   public static final int Tasks=0x7f130305;
	   public static final int TeamingUp=0x7f130306;
	   public static final int TemporaryCache=0x7f130307;
	   public static final int TemporaryCache_Introduce=0x7f130308;
	   /**
	    * TheGameOpeningTimeNotYetArrived closes the first run at 0x7f130309, which is 2131952393
	    * in decimal. The next field declared does not continue from 0x30a; it opens a separate run
	    * under 0x7f12.
	    */
	   public static final int TheGameOpeningTimeNotYetArrived=0x7f130309;


	
	/**
	 * The second run starts at 0x7f1207cf and ends at 0x7f120966. Since 0x966 - 0x7cf + 1 = 0x198
	 * = 408, matching its 408 fields, it too has no gaps. Its second byte, 0x12, is one below the
	 * first run's 0x13, so every ID here is smaller than every ID above even though these
	 * lowercase names sort after the capitalised ones. Ordering all fields by value puts this run
	 * first, and the two runs never share a value. me_setting is 2131888079 in decimal: 2130706432
	 * + 1179648 + 1999.
	 */
	public static final int me_setting = 0x7f1207cf;
	/**
	 * The top byte of every value in both runs is 0x7f, which is below 0x80, so all IDs are
	 * positive ints. Comparing, sorting or storing them as signed ints never wraps, and no ID
	 * equals 0 or -1.
	 */
	public static final int me_wallet = 0x7f1207d0;
	/**
	 * medal_endtime (0x7d1) follows me_wallet (0x7d0) because the underscore in me_ is below the
	 * 'd' in med.
	 */
	public static final int medal_endtime = 0x7f1207d1;
	public static final int medal_forever = 0x7f1207d2;
	public static final int meow_give_cant_send_self = 0x7f1207d3;
	public static final int meow_give_check = 0x7f1207d4;
	public static final int meow_give_check_faild = 0x7f1207d5;
	public static final int meow_give_checking = 0x7f1207d6;
	public static final int meow_give_diamon = 0x7f1207d7;
	public static final int meow_give_plz_input_userid = 0x7f1207d8;
	public static final int meow_nest_buy_dialog = 0x7f1207d9;
	public static final int meow_nest_give_dialog = 0x7f1207da;
	public static final int meownest = 0x7f1207db;
	public static final int meownest_friend = 0x7f1207dc;
	public static final int meownest_gift = 0x7f1207dd;
	public static final int meownest_medal = 0x7f1207de;
	public static final int meownest_nogift_prompt = 0x7f1207df;
	public static final int meownest_nophoto_prompt = 0x7f1207e0;
	public static final int meownest_nowisher_prompt = 0x7f1207e1;
	public static final int meownest_other_nogift_prompt = 0x7f1207e2;
	public static final int meownest_photo = 0x7f1207e3;
	public static final int meownest_record = 0x7f1207e4;
	public static final int meownest_recording = 0x7f1207e5;
	public static final int meownest_remain_font_num = 0x7f1207e6;
	public static final int meownest_sound_prompt = 0x7f1207e7;
	public static final int meownest_weath = 0x7f1207e8;
	public static final int meownest_wisher = 0x7f1207e9;
	/**
	 * mewo_accompany_exp (0x7ea) comes right after the whole meow and meownest set, which ends
	 * with meownest_wisher at 0x7e9, because 'w' is above 'o' at the third character.
	 */
	public static final int mewo_accompany_exp = 0x7f1207ea;
	public static final int mewo_accompany_level = 0x7f1207eb;
	public static final int mewo_accompany_time = 0x7f1207ec;
	public static final int mewo_accompany_value = 0x7f1207ed;
	public static final int mewo_exchange = 0x7f1207ee;
	public static final int mic_is_closing = 0x7f1207ef;
	public static final int mic_num = 0x7f1207f0;
	public static final int mic_setting = 0x7f1207f1;
	public static final int microphone = 0x7f1207f2;
	public static final int minimize = 0x7f1207f3;
	public static final int minutes = 0x7f1207f4;
	public static final int month_rank = 0x7f1207f5;
	public static final int move_mic = 0x7f1207f6;
	/**
	 * The mtrl_ names fill 0x7f7 to 0x81a, 36 consecutive IDs. They come ahead of music_add at
	 * 0x81b because 't' is below 'u' at the second character.
	 */
	public static final int mtrl_badge_numberless_content_description = 0x7f1207f7;
	public static final int mtrl_chip_close_icon_content_description = 0x7f1207f8;
	public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1207f9;
	public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1207fa;
	public static final int mtrl_picker_a11y_next_month = 0x7f1207fb;
	public static final int mtrl_picker_a11y_prev_month = 0x7f1207fc;
	public static final int mtrl_picker_announce_current_selection = 0x7f1207fd;
	public static final int mtrl_picker_cancel = 0x7f1207fe;
	public static final int mtrl_picker_confirm = 0x7f1207ff;
	/**
	 * The value crosses from 0x7ff to 0x800 here with no skip, the same unbroken carry the first
	 * run shows between 0x1ff and 0x200.
	 */
	public static final int mtrl_picker_date_header_selected = 0x7f120800;
	public static final int mtrl_picker_date_header_title = 0x7f120801;
	public static final int mtrl_picker_date_header_unselected = 0x7f120802;
	public static final int mtrl_picker_day_of_week_column_header = 0x7f120803;
	public static final int mtrl_picker_invalid_format = 0x7f120804;
	public static final int mtrl_picker_invalid_format_example = 0x7f120805;
	public static final int mtrl_picker_invalid_format_use = 0x7f120806;
	public static final int mtrl_picker_invalid_range = 0x7f120807;
	public static final int mtrl_picker_navigate_to_year_description = 0x7f120808;
	public static final int mtrl_picker_out_of_range = 0x7f120809;
	public static final int mtrl_picker_range_header_only_end_selected = 0x7f12080a;
	public static final int mtrl_picker_range_header_only_start_selected = 0x7f12080b;
	public static final int mtrl_picker_range_header_selected = 0x7f12080c;
	public static final int mtrl_picker_range_header_title = 0x7f12080d;
	public static final int mtrl_picker_range_header_unselected = 0x7f12080e;
	public static final int mtrl_picker_save = 0x7f12080f;
	public static final int mtrl_picker_text_input_date_hint = 0x7f120810;
	public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f120811;
	public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f120812;
	public static final int mtrl_picker_text_input_day_abbr = 0x7f120813;
	public static final int mtrl_picker_text_input_month_abbr = 0x7f120814;
	public static final int mtrl_picker_text_input_year_abbr = 0x7f120815;
	public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f120816;
	public static final int mtrl_picker_toggle_to_day_selection = 0x7f120817;
	public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f120818;
	public static final int mtrl_picker_toggle_to_year_selection = 0x7f120819;
	public static final int mtrl_timepicker_confirm = 0x7f12081a;
	public static final int music_add = 0x7f12081b;
	public static final int music_add_song = 0x7f12081c;
	public static final int music_all_export = 0x7f12081d;
	public static final int music_all_song_num = 0x7f12081e;
	public static final int music_bad_net = 0x7f12081f;
	public static final int music_cannot_delete = 0x7f120820;
	public static final int music_delete_ok = 0x7f120821;
	public static final int music_export = 0x7f120822;
	public static final int music_has_add = 0x7f120823;
	public static final int music_has_add_plalist = 0x7f120824;
	public static final int music_hotsong = 0x7f120825;
	public static final int music_input_song_name_search = 0x7f120826;
	public static final int music_local_total_count = 0x7f120827;
	public static final int music_mysong = 0x7f120828;
	public static final int music_no_exist = 0x7f120829;
	public static final int music_no_keyword = 0x7f12082a;
	public static final int music_no_result = 0x7f12082b;
	public static final int music_no_song = 0x7f12082c;
	public static final int music_search = 0x7f12082d;
	public static final int music_song_report = 0x7f12082e;
	public static final int music_song_report_ad = 0x7f12082f;
	public static final int music_song_report_bad_information = 0x7f120830;
	public static final int music_song_report_commit = 0x7f120831;
	public static final int music_song_report_name_not_match_content = 0x7f120832;
	public static final int music_song_report_reason = 0x7f120833;
	public static final int music_song_report_replay = 0x7f120834;
	public static final int music_song_report_sexy = 0x7f120835;
	public static final int music_tips_del_content = 0x7f120836;
	public static final int music_upload_song = 0x7f120837;
	public static final int music_uploader = 0x7f120838;
	/**
	 * mute (0x839), mute_by_admin (0x83a) and mute_by_admin_3_minutes (0x83b) show the prefix rule
	 * twice in a row: each name is a prefix of the next, so each is one ID below the next.
	 * mute_other_room follows at 0x83c because 'o' is above 'b'.
	 */
	public static final int mute = 0x7f120839;
	public static final int mute_by_admin = 0x7f12083a;
	public static final int mute_by_admin_3_minutes = 0x7f12083b;
	public static final int mute_other_room = 0x7f12083c;
	public static final int my_card = 0x7f12083d;
	public static final int my_full_server_gift = 0x7f12083e;
	public static final int my_full_server_record = 0x7f12083f;
	public static final int my_groups = 0x7f120840;
	public static final int my_level = 0x7f120841;
	public static final int my_room = 0x7f120842;
	public static final int name_invalid = 0x7f120843;
	public static final int nav_app_bar_navigate_up_description = 0x7f120844;
	public static final int nav_app_bar_open_drawer_description = 0x7f120845;
	public static final int need_location_permission = 0x7f120846;
	public static final int need_storage_permission = 0x7f120847;
	public static final int need_update_app = 0x7f120848;
	public static final int network_connection_error = 0x7f120849;
	public static final int network_error_please_check_network = 0x7f12084a;
	public static final int network_tips = 0x7f12084b;
	public static final int network_weak = 0x7f12084c;
	public static final int network_went_wrong = 0x7f12084d;
	public static final int next_step = 0x7f12084e;
	public static final int nice_id_default = 0x7f12084f;
	public static final int nice_id_edit_all_tv = 0x7f120850;
	public static final int no_more_data = 0x7f120851;
	public static final int no_person_nearby = 0x7f120852;
	public static final int not_enough_permission = 0x7f120853;
	public static final int num_symbol = 0x7f120854;
	public static final int nuwa_connecting_server = 0x7f120855;
	public static final int nuwa_do_not_install = 0x7f120856;
	public static final int nuwa_do_not_update = 0x7f120857;
	public static final int nuwa_download_completed = 0x7f120858;
	public static final int nuwa_download_failed = 0x7f120859;
	public static final int nuwa_downloading_title = 0x7f12085a;
	public static final int nuwa_has_new_version = 0x7f12085b;
	public static final int nuwa_immediately_install = 0x7f12085c;
	public static final int nuwa_immediately_update = 0x7f12085d;
	public static final int nuwa_retry_download = 0x7f12085e;
	public static final int nuwa_start_download = 0x7f12085f;
	public static final int nuwa_update_tips = 0x7f120860;
	public static final int nuwa_upload_failed = 0x7f120861;
	public static final int off_mic_by_admin = 0x7f120862;
	public static final int on_mic = 0x7f120863;
	public static final int on_mic_by_admin = 0x7f120864;
	public static final int online_ranking = 0x7f120865;
	public static final int online_user = 0x7f120866;
	public static final int only_boy = 0x7f120867;
	/**
	 * only_display_at_most_200_messages (0x868) sits between only_boy (0x867) and only_girl
	 * (0x869) purely because 'd' falls between 'b' and 'g'. The 200 inside the name plays no part
	 * in the value.
	 */
	public static final int only_display_at_most_200_messages = 0x7f120868;
	public static final int only_girl = 0x7f120869;
	public static final int open_pk_screen_tips = 0x7f12086a;
	public static final int openration_too_fast = 0x7f12086b;
	public static final int option_albumn = 0x7f12086c;
	public static final int option_take_photo = 0x7f12086d;
	/**
	 * order__skill_introduce_more, with its doubled underscore, is the first order field at 0x86e.
	 * It comes ahead of order_accept_new_desc at 0x86f because the second underscore (0x5F) is
	 * below 'a' (0x61).
	 */
	public static final int order__skill_introduce_more = 0x7f12086e;
	public static final int order_accept_new_desc = 0x7f12086f;
	public static final int order_accounted = 0x7f120870;
	public static final int order_accpet_new = 0x7f120871;
	public static final int order_all = 0x7f120872;
	public static final int order_all_amount = 0x7f120873;
	public static final int order_all_earnings = 0x7f120874;
	public static final int order_all_income = 0x7f120875;
	public static final int order_all_price = 0x7f120876;
	public static final int order_appeal = 0x7f120877;
	public static final int order_appeal_fail = 0x7f120878;
	public static final int order_appeal_fail_desc = 0x7f120879;
	public static final int order_appeal_has_remove = 0x7f12087a;
	public static final int order_appeal_has_submit = 0x7f12087b;
	public static final int order_appeal_hint = 0x7f12087c;
	public static final int order_appeal_not_empty = 0x7f12087d;
	public static final int order_appeal_num_limit = 0x7f12087e;
	public static final int order_appeal_photo_not_empty = 0x7f12087f;
	public static final int order_appeal_remove_desc = 0x7f120880;
	public static final int order_appeal_remove_hint = 0x7f120881;
	public static final int order_appeal_submit_desc = 0x7f120882;
	public static final int order_appeal_succes_desc = 0x7f120883;
	public static final int order_appeal_success = 0x7f120884;
	public static final int order_appeal_sure = 0x7f120885;
	public static final int order_audio_time_survival = 0x7f120886;
	public static final int order_audio_too_short = 0x7f120887;
	public static final int order_boss_status_begin = 0x7f120888;
	public static final int order_boss_status_completing = 0x7f120889;
	public static final int order_buy = 0x7f12088a;
	public static final int order_category = 0x7f12088b;
	public static final int order_chat = 0x7f12088c;
	public static final int order_check_failed_text = 0x7f12088d;
	public static final int order_clan_feedback = 0x7f12088e;
	public static final int order_click_audition = 0x7f12088f;
	public static final int order_click_play = 0x7f120890;
	public static final int order_click_record = 0x7f120891;
	public static final int order_complaint = 0x7f120892;
	/**
	 * order_count (0x893) and order_counts (0x894) are separate IDs one apart, with the shorter
	 * name first as the prefix of the longer.
	 */
	public static final int order_count = 0x7f120893;
	public static final int order_counts = 0x7f120894;
	public static final int order_current_boss = 0x7f120895;
	public static final int order_current_month = 0x7f120896;
	public static final int order_current_month_earnings = 0x7f120897;
	public static final int order_current_month_income = 0x7f120898;
	public static final int order_current_week = 0x7f120899;
	public static final int order_current_week_earnings = 0x7f12089a;
	public static final int order_data_err = 0x7f12089b;
	public static final int order_deal = 0x7f12089c;
	public static final int order_detail_begin_time = 0x7f12089d;
	public static final int order_detail_chat = 0x7f12089e;
	public static final int order_detail_clan_title = 0x7f12089f;
	public static final int order_detail_end_time = 0x7f1208a0;
	public static final int order_detail_follow = 0x7f1208a1;
	public static final int order_detail_num = 0x7f1208a2;
	public static final int order_detail_num_title = 0x7f1208a3;
	public static final int order_detail_predict_earnings = 0x7f1208a4;
	public static final int order_detail_price_unit = 0x7f1208a5;
	public static final int order_detail_style = 0x7f1208a6;
	public static final int order_detail_title = 0x7f1208a7;
	public static final int order_detail_total = 0x7f1208a8;
	public static final int order_detail_total_price = 0x7f1208a9;
	public static final int order_dialog_cancel_content = 0x7f1208aa;
	public static final int order_dialog_countdown = 0x7f1208ab;
	public static final int order_dialog_detail = 0x7f1208ac;
	public static final int order_dialog_name_unit = 0x7f1208ad;
	public static final int order_dialog_not_accept = 0x7f1208ae;
	public static final int order_dialog_server_content = 0x7f1208af;
	public static final int order_dialog_server_name = 0x7f1208b0;
	public static final int order_dialog_time = 0x7f1208b1;
	public static final int order_dialog_user_content = 0x7f1208b2;
	public static final int order_dialog_user_name = 0x7f1208b3;
	public static final int order_disallow_make_to_self = 0x7f1208b4;
	public static final int order_dispatch = 0x7f1208b5;
	public static final int order_dispatch_accept = 0x7f1208b6;
	public static final int order_dispatch_accept_hint = 0x7f1208b7;
	public static final int order_dispatch_count = 0x7f1208b8;
	public static final int order_dispatch_current_skill_type = 0x7f1208b9;
	public static final int order_dispatch_current_time = 0x7f1208ba;
	public static final int order_dispatch_level_describe = 0x7f1208bb;
	public static final int order_dispatch_level_suffix = 0x7f1208bc;
	public static final int order_dispatch_level_type = 0x7f1208bd;
	public static final int order_dispatch_level_type_title = 0x7f1208be;
	public static final int order_dispatch_player_input_hint = 0x7f1208bf;
	public static final int order_dispatch_sex_type = 0x7f1208c0;
	public static final int order_dispatch_skill_type = 0x7f1208c1;
	public static final int order_dispatching = 0x7f1208c2;
	public static final int order_editer = 0x7f1208c3;
	public static final int order_feedback_content_empty = 0x7f1208c4;
	public static final int order_feedback_edit_hint = 0x7f1208c5;
	public static final int order_feedback_edit_tips = 0x7f1208c6;
	public static final int order_feedback_images_empty = 0x7f1208c7;
	public static final int order_feedback_success = 0x7f1208c8;
	public static final int order_feedback_title = 0x7f1208c9;
	public static final int order_feedback_upload_imgae_failed = 0x7f1208ca;
	public static final int order_find_ta = 0x7f1208cb;
	public static final int order_finish_count = 0x7f1208cc;
	public static final int order_finish_dispatch = 0x7f1208cd;
	public static final int order_get_bills = 0x7f1208ce;
	/**
	 * order_golde is 0x8cf, exactly 0x100 = 256 above me_setting. That makes it the 257th field of
	 * the second run, or 2131888335 in decimal.
	 */
	public static final int order_golde = 0x7f1208cf;
	public static final int order_grade = 0x7f1208d0;
	public static final int order_have_no_visit = 0x7f1208d1;
	public static final int order_head_change_tips_title = 0x7f1208d2;
	public static final int order_history = 0x7f1208d3;
	public static final int order_home_big_img = 0x7f1208d4;
	public static final int order_home_img = 0x7f1208d5;
	public static final int order_id = 0x7f1208d6;
	public static final int order_id_copy = 0x7f1208d7;
	public static final int order_id_copy_success = 0x7f1208d8;
	public static final int order_info = 0x7f1208d9;
	public static final int order_info_rationale_camera = 0x7f1208da;
	public static final int order_info_setting = 0x7f1208db;
	public static final int order_input_limits = 0x7f1208dc;
	public static final int order_introduce = 0x7f1208dd;
	public static final int order_introduce_hint = 0x7f1208de;
	public static final int order_introduce_more_low = 0x7f1208df;
	public static final int order_introduce_text = 0x7f1208e0;
	public static final int order_introduce_tips = 0x7f1208e1;
	public static final int order_label = 0x7f1208e2;
	public static final int order_level_photo_hint = 0x7f1208e3;
	public static final int order_list_servicing = 0x7f1208e4;
	public static final int order_look_order = 0x7f1208e5;
	public static final int order_main_skill = 0x7f1208e6;
	public static final int order_main_skill_tips = 0x7f1208e7;
	public static final int order_make_before_tip_message = 0x7f1208e8;
	public static final int order_make_num = 0x7f1208e9;
	public static final int order_make_price_item = 0x7f1208ea;
	public static final int order_make_success = 0x7f1208eb;
	public static final int order_make_sure = 0x7f1208ec;
	public static final int order_make_time = 0x7f1208ed;
	public static final int order_make_total_price = 0x7f1208ee;
	public static final int order_make_total_price_title = 0x7f1208ef;
	public static final int order_max_count = 0x7f1208f0;
	public static final int order_meet_skillnum_limit = 0x7f1208f1;
	public static final int order_message = 0x7f1208f2;
	public static final int order_modify_skill_success = 0x7f1208f3;
	public static final int order_my_skills = 0x7f1208f4;
	public static final int order_new_only_one = 0x7f1208f5;
	public static final int order_new_price = 0x7f1208f6;
	public static final int order_new_state_success = 0x7f1208f7;
	public static final int order_new_user = 0x7f1208f8;
	public static final int order_new_user_make_preferential = 0x7f1208f9;
	public static final int order_no_msg = 0x7f1208fa;
	public static final int order_none_clan = 0x7f1208fb;
	public static final int order_not_accounted = 0x7f1208fc;
	public static final int order_now_in_room = 0x7f1208fd;
	public static final int order_num = 0x7f1208fe;
	/**
	 * order_num_not_zero at 0x8ff and order_of_my at 0x900 show the second run's other carry into
	 * a new third hex digit, again without a skipped number.
	 */
	public static final int order_num_not_zero = 0x7f1208ff;
	public static final int order_of_my = 0x7f120900;
	public static final int order_other_skill = 0x7f120901;
	public static final int order_other_skill_tips = 0x7f120902;
	public static final int order_panel_order_name = 0x7f120903;
	public static final int order_permission_mic = 0x7f120904;
	public static final int order_photo_num_limit = 0x7f120905;
	public static final int order_photo_select_error = 0x7f120906;
	public static final int order_player_offline = 0x7f120907;
	public static final int order_player_online = 0x7f120908;
	public static final int order_player_rest = 0x7f120909;
	public static final int order_preferential = 0x7f12090a;
	public static final int order_press_record = 0x7f12090b;
	public static final int order_price = 0x7f12090c;
	public static final int order_price_unit = 0x7f12090d;
	public static final int order_private_chat = 0x7f12090e;
	public static final int order_quantity = 0x7f12090f;
	public static final int order_query_user_not_exist_prompt = 0x7f120910;
	public static final int order_receive_dispatch_message = 0x7f120911;
	public static final int order_receiver_frozen = 0x7f120912;
	public static final int order_record_begin_num = 0x7f120913;
	public static final int order_record_cost = 0x7f120914;
	public static final int order_record_diamond = 0x7f120915;
	public static final int order_record_earnings = 0x7f120916;
	public static final int order_record_end_num = 0x7f120917;
	public static final int order_record_gold = 0x7f120918;
	public static final int order_record_money = 0x7f120919;
	public static final int order_record_none_receiver = 0x7f12091a;
	public static final int order_record_none_send = 0x7f12091b;
	public static final int order_record_num = 0x7f12091c;
	public static final int order_record_playing = 0x7f12091d;
	/**
	 * order_record_predict_earning (0x91e) and order_record_predict_earnings (0x91f) are two
	 * fields with IDs one apart. A trailing s is enough to make a separate entry, so swapping one
	 * name for the other changes the int that is passed on.
	 */
	public static final int order_record_predict_earning = 0x7f12091e;
	public static final int order_record_predict_earnings = 0x7f12091f;
	public static final int order_record_receiver = 0x7f120920;
	public static final int order_record_send = 0x7f120921;
	public static final int order_record_time = 0x7f120922;
	public static final int order_record_tips = 0x7f120923;
	public static final int order_record_unit = 0x7f120924;
	public static final int order_redispatch = 0x7f120925;
	public static final int order_refund = 0x7f120926;
	public static final int order_refuse_dialog_btn = 0x7f120927;
	/**
	 * order_refuse_dialog_content1 to content3 are consecutive at 0x928 to 0x92a, with the digit
	 * giving the order. They precede order_refuse_dialog_hint (0x92b) because digits sort below
	 * letters.
	 */
	public static final int order_refuse_dialog_content1 = 0x7f120928;
	public static final int order_refuse_dialog_content2 = 0x7f120929;
	public static final int order_refuse_dialog_content3 = 0x7f12092a;
	public static final int order_refuse_dialog_hint = 0x7f12092b;
	public static final int order_refuse_dialog_prompt = 0x7f12092c;
	public static final int order_refuse_dialog_title = 0x7f12092d;
	public static final int order_refuse_no_content_prompt = 0x7f12092e;
	public static final int order_remove_appeal = 0x7f12092f;
	public static final int order_save_check_text = 0x7f120930;
	public static final int order_save_text = 0x7f120931;
	public static final int order_screen_shot_example = 0x7f120932;
	public static final int order_screen_shot_voucher = 0x7f120933;
	public static final int order_select_level = 0x7f120934;
	public static final int order_select_main_skill = 0x7f120935;
	public static final int order_select_main_skill_first = 0x7f120936;
	public static final int order_select_make_type = 0x7f120937;
	public static final int order_select_other_skill = 0x7f120938;
	public static final int order_select_skill = 0x7f120939;
	public static final int order_server_panel_info = 0x7f12093a;
	public static final int order_server_panel_serve_busy = 0x7f12093b;
	public static final int order_server_panel_serve_idle = 0x7f12093c;
	public static final int order_server_status_begin = 0x7f12093d;
	public static final int order_server_status_completing = 0x7f12093e;
	public static final int order_service_finish_time = 0x7f12093f;
	public static final int order_service_info = 0x7f120940;
	public static final int order_service_setting = 0x7f120941;
	public static final int order_service_time = 0x7f120942;
	public static final int order_servicing = 0x7f120943;
	public static final int order_setting = 0x7f120944;
	public static final int order_skill = 0x7f120945;
	public static final int order_skill_certificating = 0x7f120946;
	public static final int order_skill_certificating_hint = 0x7f120947;
	public static final int order_skill_certification = 0x7f120948;
	public static final int order_skill_certification_finish = 0x7f120949;
	/**
	 * order_skill_certification_voice_time_range_hint is 0x94a, one above
	 * order_skill_certification_finish, because 'v' is above 'f' after their shared prefix.
	 * order_skill_closed follows because 'l' is above 'e' right after order_skill_c.
	 */
	public static final int order_skill_certification_voice_time_range_hint = 0x7f12094a;
	public static final int order_skill_closed = 0x7f12094b;
	public static final int order_skill_comment_count = 0x7f12094c;
	public static final int order_skill_customer_review = 0x7f12094d;
	public static final int order_skill_dan = 0x7f12094e;
	public static final int order_skill_dan_img = 0x7f12094f;
	public static final int order_skill_detail_desc_hide = 0x7f120950;
	public static final int order_skill_detail_desc_show_all = 0x7f120951;
	public static final int order_skill_details_chat = 0x7f120952;
	public static final int order_skill_details_comment_empty = 0x7f120953;
	public static final int order_skill_example_info = 0x7f120954;
	public static final int order_skill_failed = 0x7f120955;
	public static final int order_skill_head = 0x7f120956;
	public static final int order_skill_head_change_tips = 0x7f120957;
	public static final int order_skill_head_hint = 0x7f120958;
	public static final int order_skill_head_introduce = 0x7f120959;
	public static final int order_skill_head_not_empty = 0x7f12095a;
	public static final int order_skill_home_big_img_hint = 0x7f12095b;
	public static final int order_skill_home_pic_not_empty = 0x7f12095c;
	public static final int order_skill_info_not_changed = 0x7f12095d;
	public static final int order_skill_introduce = 0x7f12095e;
	public static final int order_skill_introduce_hint = 0x7f12095f;
	public static final int order_skill_introduce_more_low = 0x7f120960;
	public static final int order_skill_level = 0x7f120961;
	public static final int order_skill_level_pic_not_empty = 0x7f120962;
	public static final int order_skill_listen_voice = 0x7f120963;
	public static final int order_skill_lowest_price = 0x7f120964;
	public static final int order_skill_next = 0x7f120965;
	/**
	 * order_skill_not_used closes the second run and the class at 0x7f120966, which is 2131888486
	 * in decimal (2131888079 + 407). No field here holds a value from 0x7f120967 to 0x7f130190, or
	 * below 0x7f1207cf, so an int in those ranges is not one of these IDs.
	 */
	public static final int order_skill_not_used = 0x7f120966;
}
