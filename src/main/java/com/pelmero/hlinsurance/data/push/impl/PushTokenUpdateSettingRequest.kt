/*
 * Serializes a push token and its enabled flag under the JSON keys Token and Enable.
 */
package com.pelmero.hlinsurance.data.push.impl;

import kotlinx.serialization.SerialName;
import kotlinx.serialization.Serializable;

@Serializable
data class PushTokenUpdateSettingRequest(
  @SerialName("Token") val token: String,
  @SerialName("Enable") val enable: Boolean
)
