/*
 * Declares five constants; their ordinals follow declaration order, 0 through 4.
 */
package com.pelmero.hlinsurance.data.auth.impl;

public enum AuthErrorType {
  WebMemberNotExistError,
  WebInfoNotMatchError,
  WebUserAlreadyRegisteredError,
  GeneralValidationError,
  MemberIsLocked;

}
