/*
 * Vote result entry for one player, holding an id, a name, content, a type and a vote count, with
 * constructors that set only some of these fields. Instances are ordered by voteNum ascending, so
 * sorting a list puts the fewest votes first.
 */
package com.tellalor.sing.app.room.data;

public class JXVoteResultBean implements Comparable<JXVoteResultBean>{

    private long playerId;
    private String name;
    private String content;
    private int type;

    /**
     * No constructor sets this; it stays at 0 until setVoteNum is called.
     */
    private int voteNum;

    public JXVoteResultBean(){

    }

    public JXVoteResultBean(long playerId,String name,String content){
        this.playerId = playerId;
        this.name = name;
        this.content = content;
    }

    public JXVoteResultBean(long playerId,String name,String content,int type){
        this.playerId = playerId;
        this.name = name;
        this.content = content;
        this.type = type;
    }

    public JXVoteResultBean(String content){
        this.content = content;
    }

    public long getPlayerId() {
        return playerId;
    }

    public void setPlayerId(long playerId) {
        this.playerId = playerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getVoteNum() {
        return voteNum;
    }

    public void setVoteNum(int voteNum) {
        this.voteNum = voteNum;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int compareTo(JXVoteResultBean jxVoteResultBean) {
        // The subtraction gives a negative, zero or positive result. For example, 3 votes against
        // 5 returns -2, so this entry sorts first. Counts far apart near the int limits can
        // overflow.
        return this.voteNum - jxVoteResultBean.getVoteNum();
    }
}
