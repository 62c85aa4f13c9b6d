package app.vote;

/**
 * 投票接口
 */
public interface VoteApi {
    //开启投票
    void startVote(String question, int countdown, long[] playerIds);
    //投票
    void vote(long optionId);
    //获取投票信息
    void getVoteInfo();
    //发布投票结果
    void publishVote();
    //获取房间投票记录
    void getRoomVoteRecord(long roomId, int page, int limit);
    //获取用户投票记录
    void getUserVoteRecord(int page, int limit);
}
