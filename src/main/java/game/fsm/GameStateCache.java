/*
 * Keeps per-user game status: who has joined, who is ready, who is playing, player profile
 * records, the captain and the current game state. Updates for joining, ready and playing are
 * dropped while the stored state's value is 0, but they are applied when no state has been set.
 * Leaving removes a user from both the joined and ready maps. The maps are ConcurrentHashMaps that
 * allow concurrent gets and puts, while captainId, gameState and numberMode are plain fields.
 * reset clears the round fields and the join and ready maps, while clearAll empties all four maps
 * and keeps the captain and state.
 */
package game.fsm;

import com.tellalor.sudgame.gamelogic.state.SudMGPMGState;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import app.log.Logger;

public class GameStateCache {

    /**
     * Keyed by user id as a string; methods that take long ids convert them with userId+"", so 42L
     * becomes "42".
     */
    public final ConcurrentHashMap<String, SudMGPMGState.MGCommonPlayerIn> inPlayers;
    public final ConcurrentHashMap<String, SudMGPMGState.MGCommonPlayerReady> readyPlayers;
    public final ConcurrentHashMap<String, CachedPlayer> playerListeners;
    public final ConcurrentHashMap<String, SudMGPMGState.MGCommonPlayerPlaying> playingPlayers;
    public final String tag = "SudFSMMGCache";
    public String captainId;
    public SudMGPMGState.MGCommonGameState gameState;
    public boolean numberMode = false;

    public GameStateCache()
    {
        inPlayers = new ConcurrentHashMap<>();
        readyPlayers = new ConcurrentHashMap<>();
        playerListeners = new ConcurrentHashMap<>();
        playingPlayers = new ConcurrentHashMap<>();
    }

    /**
     * Returns false both for unknown users and for users whose last playing update said they are
     * not playing.
     */
    public boolean isPlaying(String userId)
    {
        SudMGPMGState.MGCommonPlayerPlaying check = playingPlayers.get(userId);
        if(check!=null)
        {
            return check.isPlaying;
        }else
        {
            return false;
        }
    }

    public void updatePlayerPlaying(String userId, SudMGPMGState.MGCommonPlayerPlaying checkPlay)
    {
        // With gameState null this check passes and the update is stored.
        if(gameState!=null&&gameState.gameState ==0)
        {
            return;
        }
        if(checkPlay!=null)
        {
            // A null update leaves any existing entry as it is.
            playingPlayers.put(userId,checkPlay);
        }

    }
    public void updatePlayerIn(String userId, SudMGPMGState.MGCommonPlayerIn playerIn)
    {
        Logger.info(tag,"onPlayerMGCommonPlayerReady==="+userId);
        if(gameState!=null&&gameState.gameState ==0)
        {
            return;
        }

        if(playerIn!=null)
        {
            if(playerIn.isIn)
            {
                // The first join record is kept, and a repeated join for the same user does not
                // replace it.
                if(!inPlayers.containsKey(userId))
                {
                    inPlayers.put(userId,playerIn);
                }
            }else
            {
                // Leaving also drops the ready entry, so a user never stays ready without having
                // joined.
                inPlayers.remove(userId);
                readyPlayers.remove(userId);
            }
        }
    }



    /**
     * captainId, gameState and numberMode are left as they are.
     */
    public void clearAll()
    {
        playingPlayers.clear();
        inPlayers.clear();
        readyPlayers.clear();
        playerListeners.clear();
    }
    /**
     * Unlike clearAll, this keeps playingPlayers and playerListeners.
     */
    public void reset()
    {
        captainId = null;
        gameState = null;
        numberMode = false;
        inPlayers.clear();
        readyPlayers.clear();
    }

    public boolean isPlayerIn(String userId)
    {
        return inPlayers.containsKey(userId);
    }


    public boolean isPlayerReady(String userId)
    {
        return readyPlayers.containsKey(userId);
    }


    public void updatePlayerReady(String userId, SudMGPMGState.MGCommonPlayerReady playerReady)
    {
        Logger.info(tag,"onPlayerMGCommonPlayerReady==="+userId);
        if(gameState!=null&&gameState.gameState ==0)
        {
            return;
        }
        if(playerReady!=null)
        {
            // Unlike a join, each ready update replaces the stored record.
            if(playerReady.isReady)
            {
                readyPlayers.put(userId,playerReady);
            }else
            {
                readyPlayers.remove(userId);
            }

        }
    }
    /**
     * Returns -1 when no state has been set.
     */
    public int getGameState()
    {
        if(gameState!=null)
        {
            return gameState.gameState;
        }else
            return -1;
    }
    /**
     * An update with isCaptain false clears captainId only if it names the current captain; for
     * example, captain "7" with such an update for "9" stays "7".
     */
    public void updateCaptain(String userId, SudMGPMGState.MGCommonPlayerCaptain captain)
    {
        if(captain!=null)
        {
            if(captain.isCaptain)
            {
                captainId = userId;
            }else
            {
                if(Objects.equals(captainId, userId))
                {
                    captainId = null;
                }
            }
        }
    }
    public void updateHitWord(SudMGPMGState.MGCommonKeyWordToHit hit)
    {
        if(hit!=null)
        {
            // Number mode is on only when the word type is exactly "number"; any other type turns
            // it off.
            numberMode = hit.wordType.equals("number");
        }
    }
    public String getCaptainId()
    {
        return captainId;
    }

    /**
     * Returns a copy, so changes to it do not reach the cache, and later cache updates do not show
     * in it.
     */
    public ConcurrentHashMap<String, SudMGPMGState.MGCommonPlayerIn> getPlayerInMap()
    {
        return new ConcurrentHashMap<>(inPlayers);
    }
    public SudMGPMGState.MGCommonPlayerIn getPlayerIn(long userId)
    {
        return inPlayers.get(userId+"");
    }

    public void putPlayerListener(long userId,CachedPlayer player)
    {
        playerListeners.put(userId+"",player);
    }

    public CachedPlayer getPlayerListener(long userId)
    {
        return playerListeners.get(userId+"");
    }

    public boolean isNumberMode()
    {
        return numberMode;
    }

    public int getPlayerInCount()
    {
        return inPlayers.size();
    }

    public void setGameState(SudMGPMGState.MGCommonGameState gameState) {
        this.gameState = gameState;
    }

    /**
     * A plain holder whose fields are filled in by the caller.
     */
    public static class CachedPlayer {

        public long userId;
        public int seatIndex;
        public String userName;
        public String avatarUrl;
        public boolean online;
        public int roomRole;
    }

}
