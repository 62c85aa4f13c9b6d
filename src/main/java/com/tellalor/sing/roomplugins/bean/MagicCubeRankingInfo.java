/*
 * Empty final bean class that declares no fields or methods.
 */
package com.tellalor.sing.roomplugins.bean;

public final class MagicCubeRankingInfo {
}
