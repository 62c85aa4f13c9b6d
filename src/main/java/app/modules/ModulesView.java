/*
 * Callbacks ModulesPresenter invokes to switch modules off or refresh their list and status.
 */
package app.modules;

import appsession.OnOffEvent;

public interface ModulesView {
    void setModulesOff(OnOffEvent event);
    void refreshStatus();
    void refreshModules();
}
