/*
 * Declares an empty final class with no members or behavior.
 */
package ads.interstitial;

public final class EmptyTag {
}
