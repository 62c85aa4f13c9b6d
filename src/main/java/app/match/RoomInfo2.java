/*
 * Plain holder for a room's title, link and size, with no behavior.
 */
package app.match;

//房间信息
public class RoomInfo2 {

    public String title;
    public String link;
    public int size;
}
