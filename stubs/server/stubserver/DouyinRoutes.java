// Stand-in for the app's own HTTP server: inter-fans and Douyin accounts.
package stubserver;

class DouyinRoutes {

    DouyinRoutes(StubServer s) {
    }
}
