package com.tellalor.sing.service.im.bean;

/**
 * The red dot of the IM "visitors" entry, held by the friend cache. Carries no data yet.
 */
public class JMImVisitRedPoint {
}
