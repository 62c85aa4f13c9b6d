package com.tellalor.sudgame.gamelogic.state;

import java.util.List;

/**
 * States the game reports to the app (the MG side of the game SDK), as the JSON it sends is read
 * into them: who is in, ready, playing or captain, the game's own state, the word to hit and the
 * settlement.
 */
public class SudMGPMGState {

    /** A player joined the game (isIn) or left it, at seatIndex. */
    public static class MGCommonPlayerIn {
        public boolean isIn;
        public int seatIndex;
    }

    public static class MGCommonPlayerReady {
        public boolean isReady;
        public int seatIndex;
    }

    public static class MGCommonPlayerPlaying {
        public boolean isPlaying;
    }

    public static class MGCommonPlayerCaptain {
        public boolean isCaptain;
    }

    /** gameState is 0 while no round runs. */
    public static class MGCommonGameState {
        public int gameState;
    }

    /** The word to guess or hit; wordType "number" when it is a number. */
    public static class MGCommonKeyWordToHit {
        public String wordType;
    }

    /** The game's result: one entry per player. */
    public static class MGCommonGameSettle {
        public List<PlayerResult> results;

        public static class PlayerResult {
            public String uid;
            public int rank;
            public int score;
        }
    }
}
