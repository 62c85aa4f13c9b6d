/*
 * Defines plain data holders for instant-messaging state changes: each nested class is a set of
 * public fields filled by its constructor, and its getters return those fields unchanged. No
 * constructor computes, checks or copies anything, so a value means only what its creator passed
 * in. The outer class contributes one field, count, which every nested class that extends it
 * inherits and which several constructors set directly. Nested classes that do not extend it
 * either carry no count or declare a separate count of their own. Classes without fields carry
 * meaning through their type alone.
 */
package app.im.payload;

import androidx.fragment.app.Fragment;

import app.account.IUserProfile;

import com.tellalor.sdk.im.interfaces.beans.IMGroupMemberInfo;
import com.tellalor.sdk.im.interfaces.beans.IMMessage;
import com.tellalor.sing.app.im.bean.ImVideoBeanV2;
import com.tellalor.sing.service.im.bean.JMFriendItem;
import com.tellalor.sing.service.im.bean.JMGreetContentListBean;
import com.tellalor.sing.service.im.imElem.JMBroadcastGreet;
import com.tellalor.sing.service.im.imElem.RoomInviteBean;
import com.tellalor.sing.service.im.imElem.SudgameInviteBean;

import java.util.ArrayList;
import java.util.List;

import pb.nano.JmFriendExt;
import pb.nano.JmSystemExt;

/**
 * Serves as the base for the nested classes that extend it, giving each of them the count field
 * below; nested classes that do not extend it are only grouped here by name.
 */
public class ImPayloads {

    /**
     * Returns the inherited count. For subclasses whose constructors never touch it, such as
     * MessageBundle or EmptyPayloadJ, this is always 0.
     */
    public int getCount() {
        return count;
    }

    /**
     * Public and not final, so callers can also change it by direct assignment after construction.
     * Subclass constructors such as TypeConstantHolder's write it through this.count.
     */
    public int count;

    /**
     * Extends ImPayloads but has no constructor, so its count stays at 0.
     */
    public static class EmptyPayloadD extends ImPayloads{}

    /**
     * Posted sticky once the IM SDK has been initialised.
     */
    public static class EmptyPayloadC extends ImPayloads{}

    /**
     * The fans list could not be loaded.
     */
    public static class FansListErrorEvent extends ImPayloads{}

    /**
     * The friend search failed.
     */
    public static class SearchFriendErrorEvent extends ImPayloads{}

    /**
     * The friend, focus and black lists were reloaded.
     */
    public static class FriendListUpdatedEvent extends ImPayloads{}

    /**
     * A follow or unfollow changed the follow state of a user.
     */
    public static class FollowStateRefreshEvent extends ImPayloads{}

    /**
     * The outcome of a follow request: code 1 when done, otherwise -1 with the message to show.
     */
    public static class CodeMessageInfo {
        public int code;
        public String message;

        public CodeMessageInfo(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }


    /**
     * Stores total separately from the list, so total is whatever the creator passed and need not
     * equal novices.size(); a page of 20 novices can report a total of 135.
     */
    public static class NoviceListInfo {
        public List<JmFriendExt.JmNovice> novices;
        public int total;

        public NoviceListInfo(List<JmFriendExt.JmNovice> novices, int total){
            this.novices = novices;
            this.total = total;
        }

        public List<JmFriendExt.JmNovice> getNovices() {
            return novices;
        }

        public int getTotal() {
            return total;
        }
    }


    /**
     * Does not extend ImPayloads, so its count is its own field. It has no getters, so all four
     * values are read through the public fields, and the constructor takes them in the order
     * count, type, title, content.
     */
    public static class SendResultInfo {
        public SendResultInfo(int count, int type, String title, String content){
            this.count = count;
            this.type = type;
            this.title = title;
            this.content = content;
        }

        public int count;
        public int type;
        public String title;
        public String content;
    }

    /**
     * Standalone holder: its getCount reads its own count field, which has no link to
     * ImPayloads.count.
     */
    public static class RoomMessageBundle {


        public RoomMessageBundle(int count, String text){
            this.count = count;
            this.text = text;
        }

        public int count;
        public String text;

        public int getCount() {
            return count;
        }

        public String getText() {
            return text;
        }

    }

    public static class NoviceHolder {
        public List<JmFriendExt.JmNovice> novices;
        public int page;
        /**
         * Defaults page to 1, so new NoviceHolder(list) and new NoviceHolder(list, 1) hold the
         * same values.
         */
        public NoviceHolder(List<JmFriendExt.JmNovice> novices) {
            this.novices = novices;
            this.page=1;
        }
        /**
         * Stores page as given, with no lower bound, so 0 or a negative number passes through
         * unchanged.
         */
        public NoviceHolder(List<JmFriendExt.JmNovice> novices,int page) {
            this.novices = novices;
            this.page=page;
        }

        public List<JmFriendExt.JmNovice> getNovices() {
            return novices;
        }

        public int getPage() {
            return page;
        }


    }

    /**
     * Declares its own count rather than inheriting one.
     */
    public static class VideoMessageBundle {
        public int count;
        public ArrayList<IMMessage> messages;
        public ArrayList<ImVideoBeanV2> videos;

        /**
         * Takes videos before messages, the reverse of the field order. Both ArrayLists are stored
         * by reference, so later changes the caller makes to them show through the getters.
         */
        public VideoMessageBundle(int count, ArrayList<ImVideoBeanV2> videos, ArrayList<IMMessage> messages){
            this.count = count;
            this.videos = videos;
            this.messages = messages;
        }

        public ArrayList<IMMessage> getMessages() {
            return messages;
        }

        public int getCount() {
            return count;
        }

        public ArrayList<ImVideoBeanV2> getVideos() {
            return videos;
        }
    }

    /**
     * Extends ImPayloads, but its constructor never sets count, which therefore stays 0.
     */
    public static class TimeRangeInfo extends ImPayloads{
        /**
         * Has no getter and is read through the field. Nothing compares it with endTime, so a
         * start after the end is stored as given.
         */
        public long startTime;

        public long getEndTime() {
            return endTime;
        }

        public long endTime;
        public TimeRangeInfo(long startTime, long endTime){
            this.startTime = startTime;
            this.endTime = endTime;
        }

    }

    /**
     * The constructor takes roomId, title, type, invite in that order. Only the invite has a
     * getter, so the other three values are read as fields; count stays 0.
     */
    public static class SudgameInviteRecord extends ImPayloads{

        public String title;
        public int type;
        public SudgameInviteBean invite;
        public long roomId;

        public SudgameInviteRecord(long roomId, String title, int type, SudgameInviteBean invite) {

            this.roomId = roomId;
            this.title = title;
            this.type = type;

            this.invite = invite;
        }

        public SudgameInviteBean getSudgameInvite() {
            return invite;
        }
    }

    public static class RoomInviteRecord2 extends ImPayloads{

        public String title;
        public int type;
        public RoomInviteBean invite;
        public long id;
        /**
         * Sets only invite, leaving id at 0, title null and type 0, so code calling getId or
         * getTitle on an instance built this way gets those defaults.
         */
        public RoomInviteRecord2(RoomInviteBean invite){
            this.invite = invite;
        }

        /**
         * Same argument order as SudgameInviteRecord's constructor, differing only in the type of
         * invite.
         */
        public RoomInviteRecord2(long id, String title, int type, RoomInviteBean invite) {

            this.id = id;
            this.title = title;
            this.type = type;

            this.invite = invite;
        }

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public RoomInviteBean getRoomInvite() {
            return invite;
        }
    }

    /**
     * Carries a single IMMessage, and count stays 0. MessageHolder, PendingMessageHolder,
     * RecalledMessageHolder and ReadMessageHolder have the same field and getter but do not extend
     * ImPayloads, so only the class tells them apart.
     */
    public static class MessageBundle extends ImPayloads{
        public IMMessage message;

        public MessageBundle(IMMessage message){
            this.message = message;
        }

        public IMMessage getMessage() {
            return message;
        }
    }

    /**
     * Has no base class and no fields, so unlike EmptyPayloadD it carries no count.
     */
    public static class EmptyPayloadK {

    }

    /**
     * Its only instance data is the inherited count, set by the constructor and read back through
     * getCount.
     */
    public static class TypeConstantHolder extends ImPayloads{

        /**
         * Static and not final: every instance shares these two values, and they can be reassigned
         * at run time. The constructor stores count as given and never compares it with them.
         */
        public static int typeOne=1;
        public static int typeTwo=2;
        public TypeConstantHolder(int count){

            this.count = count;
        }
    }

    public static class KindTextHolder extends ImPayloads{
        /**
         * Static and not final like TypeConstantHolder's constants. Neither constructor checks
         * count against these four values.
         */
        public static int kindOne = 1;
        public static int kindTwo = 2;
        public static int kindThree = 3;
        public static int kindFour = 4;

        public String text;
        /**
         * Leaves text null; the two-argument form is the only one that sets it.
         */
        public KindTextHolder(int count){
            this.count = count;
        }

        public KindTextHolder(int count, String text){
            this.count = count;
            this.text = text;
        }
    }

    /**
     * Differs from RoomInviteRecord2: it has no title, does not extend ImPayloads, and its
     * constructor takes roomId, type, roomInvite. type has no getter and is read as a field.
     */
    public static class RoomInviteRecord {

        public long roomId;
        public int type;
        public RoomInviteBean roomInvite;
        public RoomInviteRecord(long roomId, int type, RoomInviteBean roomInvite){

            this.roomId = roomId;
            this.type = type;

            this.roomInvite = roomInvite;
        }

        public long getRoomId() {
            return roomId;
        }

        public RoomInviteBean getRoomInvite() {
            return roomInvite;
        }
    }

    public static class RoomIdHolder {
        public long roomId;

        public RoomIdHolder(long roomId) {
            this.roomId = roomId;
        }

        public long getRoomId() {
            return roomId;
        }
    }

    /**
     * Has no getter; url is read through the public field.
     */
    public static class UrlHolder {
        public String url;

        public UrlHolder(String url) {
            this.url = url;
        }
    }

    public static class EmptyPayloadG {

    }

    /**
     * The friend list's refresh signal; the class itself is the whole message.
     */
    public static class EmptyPayloadF {
    }

    public static class MessageHolder {
        public IMMessage message;

        public MessageHolder(IMMessage message) {
            this.message = message;
        }

        public IMMessage getMessage() {
            return message;
        }
    }

    /**
     * Its only content is the inherited count, stored by the constructor and returned by
     * ImPayloads.getCount.
     */
    public static class CountOffsetHolder extends ImPayloads{

        public CountOffsetHolder(int count){

            this.count = count;
        }
    }

    /**
     * Has no getter; code is read through the public field.
     */
    public static class CodeHolder {
        public int code;

        public CodeHolder(int code) {
            this.code = code;
        }
    }

    /**
     * Holds a single set of five values, not a collection. The constructor takes id, type, count,
     * text, amount, with three ints in a row around text, so swapping type, count or amount still
     * compiles and silently stores the wrong numbers.
     */
    public static class GiftRecordList {
        public long id;
        public int type;
        public int count;
        public String text;
        public int amount;

        public GiftRecordList(long id, int type, int count, String text, int amount) {
            this.id = id;
            this.type = type;
            this.count = count;
            this.text = text;
            this.amount = amount;
        }

        public int getAmount() {
            return amount;
        }

        public String getText() {
            return text;
        }

        public int getType() {
            return type;
        }

        public int getCount() {
            return count;
        }

        public long getId() {
            return id;
        }
    }


    /**
     * As in NoviceListInfo, total is stored apart from the list and is not derived from its size.
     */
    public static class SearchResultInfo {
        public List<JmFriendExt.JmSearchFriendResult> results;

        public int total;

        public SearchResultInfo(List<JmFriendExt.JmSearchFriendResult> results, int total) {
            this.results = results;
            this.total = total;
        }

        public List<JmFriendExt.JmSearchFriendResult> getResults() {
            return results;
        }

        public int getTotal() {
            return total;
        }
    }

    /**
     * Stores the caller's list by reference; later additions to it show through getItems.
     */
    public static class ItemListHolder {
        public List<IUserProfile> items;

        public ItemListHolder(List<IUserProfile> items) {
            this.items = items;
        }

        public List<IUserProfile> getItems() {
            return items;
        }
    }

    public static class TextHolder {
        public String text;

        public TextHolder(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }

    /**
     * Has no fields and no base class; only its type carries meaning.
     */
    public static class EmptyPayloadQ {

    }

    /**
     * Extends ImPayloads, but the constructor sets only broadcastGreet, so count stays 0.
     */
    public static class GreetHolder extends ImPayloads{
        public JMBroadcastGreet broadcastGreet;

        public GreetHolder(JMBroadcastGreet broadcastGreet) {
            this.broadcastGreet = broadcastGreet;
        }

        public JMBroadcastGreet getBroadcastGreet() {
            return broadcastGreet;
        }
    }

    /**
     * Only id has a getter; name is read through the public field.
     */
    public static class IdNameInfo {
        public long id;
        public String name;

        public IdNameInfo(long id, String name) {
            this.id = id;
            this.name = name;
        }

        public long getId() {
            return id;
        }
    }

    public static class EmptyPayloadB {

    }

    public static class LevelHolder extends ImPayloads{
        public int level;


        /**
         * Leaves level at 0, so an instance built this way cannot be told apart from new
         * LevelHolder(0).
         */
        public LevelHolder(){

        }
        public LevelHolder(int level){
            this.level = level;
        }
    }

    /**
     * Has no fields and no base class; like the empty payloads, only its type carries meaning.
     */
    public static class SetIntText {

    }

    public static class ReadMessageRecord extends ImPayloads{
        public IMMessage message;
        /**
         * The constructor does not set this, so isRead returns false unless a caller assigns the
         * field after construction.
         */
        public boolean read;

        public ReadMessageRecord(IMMessage message){


            this.message = message;
        }

        public IMMessage getMessage() {
            return message;
        }

        public boolean isRead() {
            return read;
        }
    }



    /**
     * Stores the list by reference, so the holder sees any later changes the caller makes to it.
     */
    public static class FriendListHolder extends ImPayloads{
        public List<JMFriendItem> focusList;
        public FriendListHolder(List<JMFriendItem> focusList){
            this.focusList = focusList;
        }

        public List<JMFriendItem> getFocusList() {
            return focusList;
        }
    }

    /**
     * Same shape as FriendListHolder. The separate class is the only thing that marks these as group
     * friends.
     */
    public static class GroupFriendListHolder extends ImPayloads{
        public List<JMFriendItem> friendList;
        public GroupFriendListHolder(List<JMFriendItem> friends){
            this.friendList = friends;
        }

        public List<JMFriendItem> getFriendList() {
            return friendList;
        }
    }


    /**
     * Only groupId has a getter; members is read through the public field.
     */
    public static class GroupMemberListInfo{
        public String groupId;
        public List<IMGroupMemberInfo> members;

        public GroupMemberListInfo(String groupId, List<IMGroupMemberInfo> members){

            this.groupId = groupId;
            this.members = members;
        }

        public String getGroupId() {
            return groupId;
        }
    }


    /**
     * Stores memberId apart from member, and nothing checks that the two refer to the same group
     * member.
     */
    public static class GroupMemberHolder {

        public String memberId;
        public IMGroupMemberInfo member;

        public GroupMemberHolder(String memberId, IMGroupMemberInfo member) {

            this.memberId = memberId;
            this.member = member;
        }

        public String getMemberId() {
            return memberId;
        }
    }


    /**
     * Same fields, constructor and getter as GroupMemberListInfo; only the class differs.
     */
    public static class GroupMemberSnapshot{
        public String groupId;
        public List<IMGroupMemberInfo> members;

        public GroupMemberSnapshot(String groupId, List<IMGroupMemberInfo> members){

            this.groupId = groupId;
            this.members = members;
        }

        public String getGroupId() {
            return groupId;
        }
    }

    public static class IndexHolder extends ImPayloads{
        public int index;

        /**
         * Leaves index at 0, the same value that new IndexHolder(0) stores.
         */
        public IndexHolder(){

        }
        public IndexHolder(int index){
            this.index = index;
        }
    }

    public static class LevelTimeHolder extends ImPayloads{
        public int level;
        public long time;

        /**
         * Leaves both level and time at 0.
         */
        public LevelTimeHolder(){

        }
        /**
         * Overload choice follows the argument type: new LevelTimeHolder(5) picks this form and
         * stores level 5 with time 0.
         */
        public LevelTimeHolder(int level){
            this.level = level;
        }

        /**
         * Reached by a long argument: new LevelTimeHolder(5L) stores time 5 and leaves level 0.
         * Only one of the two fields can be set at construction.
         */
        public LevelTimeHolder(long time){
            this.time = time;
        }

        public int getLevel() {
            return level;
        }

        public long getTime() {
            return time;
        }
    }

    /**
     * Has no getter for visible, which is read as a field. The constructor takes visible, text,
     * time.
     */
    public static class VisibleTextTimeInfo {

        public boolean visible;
        public String text;
        public long time;

        public VisibleTextTimeInfo(boolean visible, String text, long time){
            this.visible = visible;
            this.text = text;
            this.time = time;
        }

        public String getText() {
            return text;
        }

        public long getTime() {
            return time;
        }
    }

    /**
     * Positional like NamePairInfo: values come back in the order the constructor received them.
     */
    public static class TripleStringInfo {
        public String first;
        public String second;
        public String third;

        public TripleStringInfo(String first, String second, String third){
            this.first = first;
            this.second = second;
            this.third = third;
        }

        public String getSecond() {
            return second;
        }

        public String getFirst() {
            return first;
        }

        public String getThird() {
            return third;
        }
    }

    /**
     * Holds the same three fields as VisibleTextTimeInfo, but its constructor takes visible, time,
     * text, and text has no getter, so arguments written for one class do not fit the other.
     */
    public static class VisibleTextTimeRecord {

        public boolean visible;
        public long time;
        public String text;

        public VisibleTextTimeRecord(boolean visible, long time, String text){
            this.visible = visible;
            this.time = time;
            this.text = text;
        }

        public long getTime() {
            return time;
        }

        public boolean isVisible() {
            return visible;
        }
    }

    /**
     * Like VisibleTextTimeRecord without the text field, with the same argument order for the two
     * fields it keeps.
     */
    public static class VisibleTimeInfo {

        public boolean visible;
        public long time;

        public VisibleTimeInfo(boolean visible, long time){
            this.visible = visible;
            this.time = time;
        }

        public long getTime() {
            return time;
        }

        public boolean isVisible() {
            return visible;
        }
    }

    /**
     * The two strings are positional; the class gives no meaning to first or second beyond the
     * order they were passed in.
     */
    public static class NamePairInfo {
        public String first;
        public String second;

        public NamePairInfo(String first, String second){
            this.first = first;
            this.second = second;
        }

        public String getFirst() {
            return first;
        }

        public String getSecond() {
            return second;
        }
    }

    /**
     * TextTagInfo, TextMarkInfo and TextNameInfo each wrap one string and differ only in the field
     * name and the class.
     */
    public static class TextTagInfo {
        public String tag;
        public TextTagInfo(String tag){
            this.tag = tag;
        }
        public String getTag() {
            return tag;
        }
    }

    public static class TextMarkInfo {
        public String mark;
        public TextMarkInfo(String mark){
            this.mark = mark;
        }
        public String getMark() {
            return mark;
        }
    }

    public static class TextNameInfo {
        public String name;
        public TextNameInfo(String name){
            this.name = name;
        }

        public String getName() {
            return name;
        }

    }

    /**
     * Has no getters; all three values are read through the public fields. The indices are stored
     * as given, without comparing them with each other or with the length of text.
     */
    public static class TextRangeInfo {
        public String text;
        public int startIndex;
        public int endIndex;

        public TextRangeInfo(String text, int startIndex, int endIndex){
            this.text = text;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }
    }

    /**
     * Has no fields and no base class; only its type carries meaning.
     */
    public static class EmptyPayloadP {

    }

    public static class EmptyPayloadN {

    }

    public static class EmptyPayloadA {

    }

    /**
     * Stores the androidx Fragment reference as passed, and the getter returns that same instance.
     */
    public static class FragmentHolder {
        public Fragment fragment;

        public FragmentHolder(Fragment fragment){
            this.fragment = fragment;
        }

        public Fragment getFragment() {
            return fragment;
        }
    }

    /**
     * Has no fields and no base class; only its type carries meaning.
     */
    public static class EmptyPayload {

    }

    /**
     * Extends ImPayloads with no constructor, so its count is always 0.
     */
    public static class EmptyPayloadJ extends ImPayloads{

    }

    /**
     * Wraps one JmFansListRes, stored as passed and returned unchanged by the getter.
     */
    public static class FansListHolder {
        public JmFriendExt.JmFansListRes fansList;

        public FansListHolder(JmFriendExt.JmFansListRes fansList) {
            this.fansList = fansList;
        }

        public JmFriendExt.JmFansListRes getFansList() {
            return fansList;
        }
    }

    public static class EmptyPayloadO {

    }

    public static class EmptyPayloadH {

    }

    public static class EmptyPayloadL {

    }

    /**
     * Extends ImPayloads with no constructor, so its count stays 0.
     */
    public static class EmptyPayloadS extends ImPayloads{

    }

    public static class EmptyPayloadU {

    }

    public static class EmptyPayloadE {

    }

    public static class EmptyPayloadM {

    }

    /**
     * Extends ImPayloads with no constructor, so its count stays 0.
     */
    public static class EmptyPayloadT extends ImPayloads{

    }

    public static class EmptyPayloadR {

    }

    public static class EmptyPayloadI {

    }

    /**
     * Has no fields and no base class; only its type carries meaning.
     */
    public static class BlankPayload {

    }

    public static class SentMessageRecord extends ImPayloads{
        public IMMessage message;
        public long time;
        /**
         * The constructor sets only message and time, so isSent returns false until a caller
         * assigns this field directly; count also stays 0.
         */
        public boolean sent;

        public SentMessageRecord(IMMessage message, long time){


            this.message = message;
            this.time = time;
        }

        public IMMessage getMessage() {
            return message;
        }

        public long getTime() {
            return time;
        }

        public boolean isSent() {
            return sent;
        }
    }

    /**
     * Has no getter; notice is read through the public field.
     */
    public static class NoticeHolder {
        public JmSystemExt.JmSystemMsgNotice notice;

        public NoticeHolder(JmSystemExt.JmSystemMsgNotice notice) {
            this.notice = notice;
        }
    }

    /**
     * Has no getter; flag is read through the public field.
     */
    public static class FlagHolder {
        public int flag;

        public FlagHolder(int flag) {
            this.flag = flag;
        }
    }

    public static class PendingMessageHolder {
        public IMMessage message;

        public PendingMessageHolder(IMMessage message) {
            this.message = message;
        }

        public IMMessage getMessage() {
            return message;
        }
    }

    public static class StatusHolder {
        public int status;

        public StatusHolder(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * Stores the keyword as passed; the class neither trims it nor checks it.
     */
    public static class KeywordHolder {
        public String keyword;

        public KeywordHolder(String keyword) {
            this.keyword = keyword;
        }

        public String getKeyword() {
            return keyword;
        }
    }

    public static class TypeHolder {
        public int type;

        public TypeHolder(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public static class GreetContentHolder {
        public JMGreetContentListBean greetContent;

        public GreetContentHolder(JMGreetContentListBean greetContent) {
            this.greetContent = greetContent;
        }

        public JMGreetContentListBean getGreetContent() {
            return greetContent;
        }
    }

    public static class RecalledMessageHolder {
        public IMMessage message;

        public RecalledMessageHolder(IMMessage message) {
            this.message = message;
        }

        public IMMessage getMessage() {
            return message;
        }
    }

    /**
     * Unlike ReadMessageRecord, it has no read flag and no count, only the message.
     */
    public static class ReadMessageHolder {
        public IMMessage message;

        public ReadMessageHolder(IMMessage message) {
            this.message = message;
        }

        public IMMessage getMessage() {
            return message;
        }
    }

    /**
     * Stores the long as passed; the class does not say which clock or unit the value uses.
     */
    public static class TimestampHolder {
        public long timestamp;

        public TimestampHolder(long timestamp) {
            this.timestamp = timestamp;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }


    // Signals whose class is the whole message.
    public static class CloseDialogPayload {}

    public static class PopFragmentPayload {}

    public static class MsgRedClickPayload {}

    public static class MarkReadEvent {}

    public static class DismissGreetEvent {}

    public static class DismissGreetDialogEvent {}

    public static class GreetCloseEvent {}

    public static class GreetRefreshEvent {}

    /**
     * Has no fields and no base class, like the other signals in this group.
     */
    public static class EmptyPayloadV {}

    public static class LocalGiftMessageEvent {}

    public static class GiftMessageFailed {}

    public static class ViewImageEvent {}

    public static class VoiceInputPayload {}

    /**
     * Has no fields; only its type carries meaning, as with the other signals in this group.
     */
    public static class RequestFansFailedEvent {}

    public static class FansPageVisibleEvent {}

    /**
     * One page of novices for the greeting list; type tells which list posted it.
     */
    public static class NovicePageInfo {
        public List<JmFriendExt.JmNovice> page;
        /**
         * Has no getter and is read through the public field.
         */
        public int type;

        public NovicePageInfo(List<JmFriendExt.JmNovice> page, int type) {
            this.page = page;
            this.type = type;
        }

        public List<JmFriendExt.JmNovice> getPage() {
            return page;
        }
    }

    /**
     * A chat gift that failed because the receiver is not a friend.
     */
    public static class GiftRecordInfo {
        public long receiverId;
        public int giftId;
        public int giftNum;
        public String errorMessage;
        public int action;

        /**
         * Takes receiverId, giftId, giftNum, errorMessage, action. giftId and giftNum are adjacent
         * ints, so swapping them compiles and silently stores each in the other's field.
         */
        public GiftRecordInfo(long receiverId, int giftId, int giftNum, String errorMessage, int action) {
            this.receiverId = receiverId;
            this.giftId = giftId;
            this.giftNum = giftNum;
            this.errorMessage = errorMessage;
            this.action = action;
        }
    }

    /**
     * Mirrors the four-argument RoomInviteRecord2 constructor with name in place of title. It does
     * not extend ImPayloads, so it has no count, and with no getters all four values are read as
     * fields.
     */
    public static class RoomInviteChatEvent {
        public long roomId;
        public String name;
        public int type;
        public RoomInviteBean inviteInfo;

        public RoomInviteChatEvent(long roomId, String name, int type, RoomInviteBean inviteInfo) {
            this.roomId = roomId;
            this.name = name;
            this.type = type;
            this.inviteInfo = inviteInfo;
        }
    }
}
