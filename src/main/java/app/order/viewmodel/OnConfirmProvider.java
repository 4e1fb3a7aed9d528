/*
 * Lets an object be handed the action to run on confirmation.
 */
package app.order.viewmodel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface OnConfirmProvider {
    void setOnConfirm(Function0<Unit> function0);
}
