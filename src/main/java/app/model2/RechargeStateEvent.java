package app.model2;

/**
 * The recharge switch of the wallet changed. Carries no data.
 */
public class RechargeStateEvent {
}
