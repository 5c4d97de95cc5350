/*
 * Bundles a RenderJinja response with the InAppDefinition it belongs to, a render flag and three
 * state flags. It carries no Gson annotations.
 */
package com.ixlera.sdk.injector.inapp.net.model;

public class RenderJinjaBundle {

    private RenderJinja renderJinja;
    /**
     * The no-argument constructor leaves this null; only the three-argument constructor sets it,
     * and there is no setter.
     */
    private Boolean shouldRender;
    private InAppDefinition inAppDefinition;
    /**
     * Field initializers run for both constructors, so dynamic, searchFinished and
     * forceCheckSegment start as false, not null.
     */
    private Boolean dynamic = false;
    private boolean searchFinished = false;
    private Boolean forceCheckSegment = false;

    public RenderJinjaBundle() {
    }

    public Boolean getDynamic() {
        return dynamic;
    }

    public Boolean getForceCheckSegment() {
        return forceCheckSegment;
    }

    public InAppDefinition getInAppDefinition() {
        return inAppDefinition;
    }

    public RenderJinja getRenderJinja() {
        return renderJinja;
    }

    public Boolean getShouldRender() {
        return shouldRender;
    }

    public boolean isSearchFinished() {
        return searchFinished;
    }

    public void setDynamic(Boolean dynamic) {
        this.dynamic = dynamic;
    }

    public void setForceCheckSegment(Boolean forceCheckSegment) {
        this.forceCheckSegment = forceCheckSegment;
    }

    public void setSearchFinished(boolean searchFinished) {
        this.searchFinished = searchFinished;
    }

    public RenderJinjaBundle(RenderJinja renderJinja, Boolean shouldRender, InAppDefinition inAppDefinition) {
        this.renderJinja = renderJinja;
        this.shouldRender = shouldRender;
        this.inAppDefinition = inAppDefinition;
    }
}
