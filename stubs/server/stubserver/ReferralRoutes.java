// Stand-in for the app's own HTTP server: activation codes, invitations, balance, withdrawals, messages and materials.
package stubserver;

class ReferralRoutes {

    ReferralRoutes(StubServer s) {
    }
}
