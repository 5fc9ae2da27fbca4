package com.calnedex.ad_lib;

/**
 * Raw resource IDs. Only keep is declared here.
 */
public final class R$raw {
  public static final int keep = 2131886082;

  private R$raw() {}
}
