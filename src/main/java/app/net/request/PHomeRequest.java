/*
 * Defines calls sent to the phome.PHomeExtObj servant. The base extends AppConfig directly rather
 * than ToMsgBaseRequest. Its calls therefore take getCGIPath, getFuncHost and useMarsFirst from
 * AppConfig unless a nested class overrides them. The base sets long link only. HomeNav, HomeMod,
 * HomeModNew and LocationOff switch to short link only, and the first three also return false from
 * useMarsFirst. Each nested class pairs its message types, names its function and returns a fresh
 * response from getRspProxy.
 */
package app.net.request;

import app.proto.LocationOffReq;
import app.proto.LocationOffRsp;
import app.proto.FlagMessage;
import app.proto.FriendRef;
import app.proto.GameCursor;
import app.proto.HomeConfig;
import app.proto.HomeModList;
import app.proto.HomePageConfig;
import app.proto.IntervalConfig;
import app.proto.NavSlot;
import app.proto.NavState;
import app.proto.NearbyDistances;
import app.proto.PageInfo;
import app.proto.PageRequest;
import app.proto.PagedListResponse;
import app.proto.PeopleNearbyReq;
import app.proto.HomeModRsp;
import app.proto.RoomPage;
import app.proto.TypeInfo;
import app.proto.UnknownOnlyMessage;
import servant.AppConfig;

import com.google.protobuf.nano.MessageNano;

/**
 * PHomeTabRequest and SplashAdsBaseRequest use the same servant name, so all three route to the
 * same servant object. They differ in base class and transport defaults.
 */
public abstract class PHomeRequest<Req extends MessageNano, Rsp extends MessageNano> extends AppConfig<Req, Rsp> {

    public PHomeRequest(Req nano) {
        super(nano);
    }

    @Override
    public String getServantName() {
        return "phome.PHomeExtObj";
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    /**
     * HomeNav sends a PageInfo and reads a HomeConfig. It overrides three methods: it uses the
     * short link only instead of the base's long link only, and it returns false from
     * useMarsFirst.
     */
    public static class HomeNavRequest extends PHomeRequest<PageInfo, HomeConfig> {

        @Override
        public HomeConfig getRspProxy() {
            return new HomeConfig();
        }

        public HomeNavRequest(PageInfo req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "HomeNav";
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        /**
         * This override is needed here because PHomeRequest does not extend ToMsgBaseRequest,
         * whose override returns the same false value. Without it, the value would come from
         * AppConfig.
         */
        @Override
        public boolean useMarsFirst() {
            return false;
        }

    }

    /**
     * HomeMod takes a NavState and answers with a HomeModRsp. Its transport overrides
     * match HomeNavRequest.
     */
    public static class HomeModRequest extends PHomeRequest<NavState, HomeModRsp> {

        @Override
        public HomeModRsp getRspProxy() {
            return new HomeModRsp();
        }

        public HomeModRequest(NavState req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "HomeMod";
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public boolean useMarsFirst() {
            return false;
        }

    }

    /**
     * HomeModNew sends an UnknownOnlyMessage and reads a HomeModList. It has the same three
     * transport overrides as HomeNavRequest and HomeModRequest.
     */
    public static class HomeModNewRequest extends PHomeRequest<UnknownOnlyMessage, HomeModList> {

        @Override
        public HomeModList getRspProxy() {
            return new HomeModList();
        }

        public HomeModNewRequest(UnknownOnlyMessage req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "HomeModNew";
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }

        @Override
        public boolean useMarsFirst() {
            return false;
        }

    }

    /**
     * HomeCtrlBtn, ClearHomeFootPrint, PeopleNearby and FriendDistance override nothing about
     * transport. They use the base's long link only and whatever useMarsFirst AppConfig supplies.
     */
    public static class HomeCtrlBtnRequest extends PHomeRequest<NavSlot, HomePageConfig> {

        @Override
        public HomePageConfig getRspProxy() {
            return new HomePageConfig();
        }

        public HomeCtrlBtnRequest(NavSlot req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "HomeCtrlBtn";
        }

    }

    public static class ClearHomeFootPrintRequest extends PHomeRequest<TypeInfo, FlagMessage> {

        @Override
        public FlagMessage getRspProxy() {
            return new FlagMessage();
        }

        public ClearHomeFootPrintRequest(TypeInfo req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "ClearHomeFootPrint";
        }

    }

    public static class PeopleNearbyRequest extends PHomeRequest<PeopleNearbyReq, IntervalConfig> {

        @Override
        public IntervalConfig getRspProxy() {
            return new IntervalConfig();
        }

        public PeopleNearbyRequest(PeopleNearbyReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "PeopleNearby";
        }

    }

    public static class FriendDistanceRequest extends PHomeRequest<FriendRef, NearbyDistances> {

        @Override
        public NearbyDistances getRspProxy() {
            return new NearbyDistances();
        }

        public FriendDistanceRequest(FriendRef req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "FriendDistance";
        }

    }

    /**
     * LocationOff switches to short link only but, unlike the three home calls above, leaves
     * useMarsFirst to AppConfig.
     */
    public static class LocationOffRequest extends PHomeRequest<LocationOffReq, LocationOffRsp> {

        @Override
        public LocationOffRsp getRspProxy() {
            return new LocationOffRsp();
        }

        public LocationOffRequest(LocationOffReq req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "LocationOff";
        }

        @Override
        public boolean longLinkSupport() {
            return false;
        }

        @Override
        public boolean shortLinkSupport() {
            return true;
        }
    }

    public static class DiscoveryPageRequest extends PHomeRequest<PageRequest, PagedListResponse> {

        @Override
        public PagedListResponse getRspProxy() {
            return new PagedListResponse();
        }

        public DiscoveryPageRequest(PageRequest req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "DiscoveryPage";
        }

        /**
         * Returns the same value as the base. The explicit override keeps this call on the long
         * link even if the base default changes.
         */
        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public boolean shortLinkSupport() {
            return false;
        }

    }

    /**
     * Like DiscoveryPage, this call restates the base flags, long link only, in its own overrides.
     */
    public static class GameRoomPageRequest extends PHomeRequest<GameCursor, RoomPage> {

        @Override
        public RoomPage getRspProxy() {
            return new RoomPage();
        }

        public GameRoomPageRequest(GameCursor req) {
            super(req);
        }

        @Override
        public String getFuncName() {
            return "GameRoomPage";
        }

        @Override
        public boolean longLinkSupport() {
            return true;
        }

        @Override
        public boolean shortLinkSupport() {
            return false;
        }

    }

}
