package data;

/**
 * What ModelHolder carries: a talk message's activity tail, whose banner picture the room shows.
 */
public interface Model {

    String getActivityTail();
}
