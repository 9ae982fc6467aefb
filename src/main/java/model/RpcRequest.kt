/*
 * Holds only the enabled flag of an RPC request's params.
 */
package model

/** A ThingsBoard RPC request as Gson reads it: {"method": ..., "params": {"enabled": ...}}. */
class RpcRequest(val params: Params = Params()) {
    class Params(val enabled: Boolean = false)
}
