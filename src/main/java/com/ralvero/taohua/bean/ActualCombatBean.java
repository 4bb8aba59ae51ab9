package com.ralvero.taohua.bean;

/**
 * Cases by category. It reads the same path as the recommended cases, so it has their shape.
 */
public class ActualCombatBean extends RecommendCasesBean {
}
