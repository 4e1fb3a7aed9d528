/*
 * Maps each provider abbreviation to a fixed code string in UUID format, read through getCode.
 */
package app.filepicker;

public enum ProviderCode {
  TRV("00000000-0000-0000-0000-000000000001"),
  TWK("00000000-0000-0000-0000-000000000002"),
  HSP("00000000-0000-0000-0000-000000000003"),
  ACC("00000000-0000-0000-0000-000000000004"),
  DHP("00000000-0000-0000-0000-000000000005"),
  HOM("00000000-0000-0000-0000-000000000006"),
  HA("00000000-0000-0000-0000-000000000007"),
  FMD("00000000-0000-0000-0000-000000000008"),
  OSI("00000000-0000-0000-0000-000000000009");

  private final String code;

  /**
   * Each constant receives its code once, and the field is final so it never changes afterwards.
   */
  private ProviderCode(String code) {
    this.code = code;
  }

  public final String getCode() {
    return this.code;
  }
}
