/*
 * Matches songs against the local song list by song id, either to test whether a song is local or
 * to copy the local path, id and duration into the given records.
 */
package musicutil;

import com.tellalor.sing.service.music.JMMusic;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import localmusic.LocalMusicManager;

public class MusicUtils {

    public static boolean containsSong(JMMusic target){
        List<JMMusic> list = LocalMusicManager.getInstance().getSongList();
        for(JMMusic music:list){
            // Scans the local list in order and returns true at the first equal id.
            if(target.getSongId() == music.getSongId()){
                return true;
            }
        }
        return false;
    }

    public static List<JMMusic> fillSongInfo(List<JMMusic> musics) {
        List<JMMusic> locals = LocalMusicManager.getInstance().getSongList();
        Map<Long, JMMusic> map = new HashMap<Long, JMMusic>();
        for (JMMusic localMusic : locals) {
            // Keying by id lets each record be matched with one map lookup. If two local songs
            // share an id, the later one wins.
            map.put((long) localMusic.getSongId(), localMusic);
        }
        for (JMMusic recordMusic : musics) {
            long key = recordMusic.getSongId();
            JMMusic local = map.get(key);
            if (local != null) {
                recordMusic.setPath(local.getPath());
                recordMusic.setId(local.getId());
                recordMusic.setDuration(local.getDuration());
            }
        }
        return musics;
    }

}
