/*
 * Declares an empty class with no fields, methods or Serializable marker.
 */
package com.ralvero.taohua.bean;

public class TileBean {
}
