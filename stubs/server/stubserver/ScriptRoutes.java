// Stand-in for the app's own HTTP server: scripts, tags, official lists and the prompter's script switch.
package stubserver;

class ScriptRoutes {

    ScriptRoutes(StubServer s) {
    }
}
