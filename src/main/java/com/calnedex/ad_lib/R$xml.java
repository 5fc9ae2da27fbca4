package com.calnedex.ad_lib;

/**
 * XML resource IDs for the path configuration files named below.
 */
public final class R$xml {
  public static final int bd_file_paths = 2132148230;

  public static final int gdt_file_path = 2132148234;

  public static final int mb_provider_paths = 2132148236;

  public static final int pangle_file_paths = 2132148238;

  public static final int sigmob_provider_paths = 2132148241;

  private R$xml() {}
}
