// Stand-in for the Volcengine cloud-game SDK (veGame, vendor repository only), written from its callers
// (BytedanceVideoLogicImpl, VGameControllDialog, com.volcengine.proxy, telribex.callback): what game to start, for whom, in which view.
package com.volcengine.cloudgame;

import android.view.ViewGroup;
import com.volcengine.cloudcore.common.mode.Role;
import com.volcengine.cloudphone.apiservice.outinterface.IStreamListener;
import java.util.Map;

public class GamePlayConfig {
    final String userId;
    final String gameId;
    final String roundId;
    final ViewGroup container;
    final IStreamListener streamListener;

    private GamePlayConfig(Builder b) {
        userId = b.userId;
        gameId = b.gameId;
        roundId = b.roundId;
        container = b.container;
        streamListener = b.streamListener;
    }

    public static class Builder {
        private String userId;
        private String gameId;
        private String roundId;
        private String ak;
        private String sk;
        private String token;
        private ViewGroup container;
        private int sessionMode;
        private String reservedId;
        private Role role;
        private IStreamListener streamListener;
        private Map<String, String> extra;

        public Builder userId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder gameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder roundId(String roundId) {
            this.roundId = roundId;
            return this;
        }

        public Builder ak(String ak) {
            this.ak = ak;
            return this;
        }

        public Builder sk(String sk) {
            this.sk = sk;
            return this;
        }

        public Builder token(String token) {
            this.token = token;
            return this;
        }

        public Builder container(ViewGroup container) {
            this.container = container;
            return this;
        }

        public Builder sessionMode(int sessionMode) {
            this.sessionMode = sessionMode;
            return this;
        }

        public Builder reservedId(String reservedId) {
            this.reservedId = reservedId;
            return this;
        }

        public Builder role(Role role) {
            this.role = role;
            return this;
        }

        public Builder streamListener(IStreamListener streamListener) {
            this.streamListener = streamListener;
            return this;
        }

        public Builder extra(Map<String, String> extra) {
            this.extra = extra;
            return this;
        }

        /**
         * build keeps only the user, game, round, container and stream listener; the keys, token,
         * session mode, reserved ID, role and extra map set on the builder are dropped in this
         * stub, unlike the SDK, whose config carries them to start the game.
         */
        public GamePlayConfig build() {
            return new GamePlayConfig(this);
        }
    }
}
