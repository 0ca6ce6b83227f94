/*
 * Declares an empty class with no fields, methods or state.
 */
package com.jm.hunlianshejiao.config.change;

public class CacheData {
}
