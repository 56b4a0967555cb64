/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.lorvilor.kom.license;

class EmptyHolder {
}
