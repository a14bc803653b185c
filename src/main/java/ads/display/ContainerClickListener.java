/*
 * Forwards clicks on the container's root layout to the listener's onDestroy hook. AdContainer
 * installs it in its view constructor.
 */
package ads.display;

import android.view.View;

public class ContainerClickListener implements View.OnClickListener {
    public final AdContainer container;

    public ContainerClickListener(AdContainer container) {
        this.container = container;
    }

    @Override
    public void onClick(View v) {
        container.listener.onDestroy();
    }
}
