/*
 * Payload types that JMLiveApi posts on EventBus, so that subscribers pick the request they handle
 * by its class. Most of them keep the ArgList from the JS call by reference and hand it back
 * unchanged. Some are empty markers, and GetPlayerDataEvent carries only the parsed player id.
 */
package com.tellalor.sing.app.activitys.webview;

import com.lansabex.bridge.ArgList;

public class JMLiveEvent {

    /**
     * Posted by sendFollow.
     */
    public static class HtmlSendFollowEvent {

        private ArgList aArgList;
        public HtmlSendFollowEvent(ArgList arglist){
            aArgList = arglist;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    /**
     * Posted by sendIMMessage.
     */
    public static class HtmlSendGiftEvent {

        private ArgList aArgList;
        public HtmlSendGiftEvent(ArgList arglist){
            aArgList = arglist;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }
    /**
     * Posted by finishWebView.
     */
    public static class FinishWebViewEvent{}

    /**
     * Posted by charge.
     */
    public static class GoChargeEvent {

    }

    /**
     * Posted by setCanGoBack.
     */
    public static class SetCanGoBackEvent{
        private ArgList aArgList;

        public SetCanGoBackEvent(ArgList arglist){
            aArgList = arglist;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    /**
     * Posted by cardHeight.
     */
    public static class GetCardHeightEvent {

        private ArgList aArgList;
        public GetCardHeightEvent(ArgList arglist){
            aArgList = arglist;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    /**
     * Posted by buyBijou.
     */
    public static class PlayerPayEvent {

        private ArgList aArgList;
        public PlayerPayEvent(ArgList arglist){
            aArgList = arglist;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    /**
     * Posted by openPage.
     */
    public static class HtmlWebInfoOpenEvent {

        private ArgList aArgList;

        public HtmlWebInfoOpenEvent(ArgList arglist) {
            aArgList = arglist;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }


    /**
     * Posted by jumpInternalRoute.
     */
    public static class JumpInternalRouteEvent {

        private ArgList aArgList;

        public JumpInternalRouteEvent(ArgList arglist) {
            aArgList = arglist;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    /**
     * Posted by shareForEightChongli after it sets the player's share flag.
     */
    public static class PaoPaoShareEvent{}

    /**
     * Posted by leftButtonSwitchHidden.
     */
    public static class LeftButtonSwitchHiddenEvent {

        private ArgList aArgList;

        public LeftButtonSwitchHiddenEvent(ArgList arglist) {
            aArgList = arglist;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    public static class ShareSuccessEvent {

    }

    //初始化视频数据
    public static class VideoInitdataEvent {
        private ArgList aArgList;

        public VideoInitdataEvent(ArgList arglist) {
            aArgList = arglist;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    //游戏初始化页面大小
    public static class VideoWindowSizeEvent {
        private ArgList aArgList;

        public VideoWindowSizeEvent(ArgList arglist) {
            aArgList = arglist;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    //关闭游戏房间
    public static class CloseVideoEvent {
        private ArgList aArgList;

        public CloseVideoEvent(ArgList arglist) {
            aArgList = arglist;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    /**
     * Posted by nativePay.
     */
    public static class NativePayEvent {
        private ArgList aArgList;

        public NativePayEvent(ArgList arglist) {
            aArgList = arglist;
        }

        /**
         * Returns the same ArgList that other events expose through getaArgList.
         */
        public ArgList getNativePayParams() {
            return aArgList;
        }
    }

    /**
     * Posted by logoutButtonDidClick.
     */
    public static class LogoutButtonDidClickEvent {

        private ArgList aArgList;

        public LogoutButtonDidClickEvent(ArgList arglist) {
            aArgList = arglist;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    /**
     * Posted by getPlayerData with the "pid" argument already parsed to a long.
     */
    public static class GetPlayerDataEvent {

        private long mId;

        public GetPlayerDataEvent(long id) {
            mId = id;
        }

        public long getId() {
            return mId;
        }

    }

    /**
     * Posted by share.
     */
    public static class ShareWebHtmlInfoEvent {

        private ArgList aArgList;

        public ShareWebHtmlInfoEvent(ArgList arglist) {
            aArgList = arglist;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    /**
     * Posted by shareURL.
     */
    public static class ShareUrlEvent {

        private ArgList aArgList;

        public ShareUrlEvent(ArgList arglist) {
            aArgList = arglist;
        }

        public ArgList getaArgList() {
            return aArgList;
        }
    }

    /**
     * Posted by clearHistory.
     */
    public static class ClearHistoryEvent {

    }

    public static class BindPhoneNumberEvent {

    }
}
