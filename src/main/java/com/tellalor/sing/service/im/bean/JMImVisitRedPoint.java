package com.tellalor.sing.service.im.bean;

/**
 * The red dot of the IM "visitors" entry, held by the friend cache: num is the count of new
 * visits not yet seen; opening the visit record clears it.
 */
public class JMImVisitRedPoint {
    public int num;
}
