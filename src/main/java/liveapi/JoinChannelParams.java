package liveapi;

import com.tellalor.sing.service.user.IJMUserService;

import app.service.ServiceLocator;
import live.ChannelBuilder;

/**
 * The room's side of a channel join: the room id is the channel, the permission key is the token.
 * The current user joins.
 */
public abstract class JoinChannelParams implements ChannelBuilder {

    public abstract long getMasterId();

    public abstract String getRoomIdText();

    public abstract String getPermissionKey();

    public abstract int getProfile();

    public abstract String getSdkAppid();

    @Override
    public long getUserId() {
        return ServiceLocator.getService(IJMUserService.class).getUserSession().getUserInfo().getId();
    }

    @Override
    public String getAppId() {
        return getSdkAppid();
    }

    @Override
    public String getChannelName() {
        return getRoomIdText();
    }

    @Override
    public String getChannelId() {
        return getRoomIdText();
    }

    @Override
    public int getAudioProfile() {
        return getProfile();
    }

    @Override
    public String getToken() {
        return getPermissionKey();
    }
}
