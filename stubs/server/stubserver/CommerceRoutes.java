// Stand-in for the app's own HTTP server: member goods, prices, coupons, orders and the three ways to pay (never paid by itself).
package stubserver;

class CommerceRoutes {

    CommerceRoutes(StubServer s) {
    }
}
