/*
 * Stand-in for Facebook Audience Network's ad type (com.facebook.ads.Ad); not rebuilt, only what the project uses.
 */
package com.facebook.ads;

/** An ad of this network. */
public interface Ad {
}
