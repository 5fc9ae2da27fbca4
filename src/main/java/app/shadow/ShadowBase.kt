/*
 * Empty abstract base class that shadow helpers such as ShadowLayout extend.
 */
package app.shadow

abstract class ShadowBase
