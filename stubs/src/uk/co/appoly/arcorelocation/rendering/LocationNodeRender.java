// Stand-in for arcorelocation's LocationNodeRender: called when a marker's anchored node is drawn.
package uk.co.appoly.arcorelocation.rendering;

public interface LocationNodeRender {
    void render(LocationNode node);
}
