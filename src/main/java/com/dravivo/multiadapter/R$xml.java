/*
 * Maps seven names to fixed int constants, read as R$xml.standalone_badge and so on. Values ascend
 * with the alphabetical names: 0x7f160003 comes first, then 0x7f160006 to 0x7f16000b run
 * consecutively.
 */
package com.dravivo.multiadapter;

public final class R$xml {
  public static final int image_picker_provider_paths = 0x7f160003;

  public static final int standalone_badge = 0x7f160006;

  public static final int standalone_badge_gravity_bottom_end = 0x7f160007;

  public static final int standalone_badge_gravity_bottom_start = 0x7f160008;

  public static final int standalone_badge_gravity_top_start = 0x7f160009;

  public static final int standalone_badge_offset = 0x7f16000a;

  public static final int util_code_provider_paths = 0x7f16000b;

  private R$xml() {
  }
}
