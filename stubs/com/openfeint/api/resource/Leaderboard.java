// A plain stand-in for the OpenFeint SDK and service, which can't be had here: a leaderboard is
// its id.
package com.openfeint.api.resource;

public class Leaderboard {
    final String id;

    public Leaderboard(String id) {
        this.id = id;
    }
}
