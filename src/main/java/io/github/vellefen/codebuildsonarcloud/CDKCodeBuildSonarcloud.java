package io.github.vellefen.codebuildsonarcloud;

import org.jetbrains.annotations.NotNull;

import software.amazon.awscdk.services.codepipeline.actions.CodeBuildAction;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.JsiiObject;
import software.amazon.jsii.JsiiObjectRef;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;
import software.constructs.Construct;

/**
 * Implements a CodeBuild step which runs SonarCloud CLI to perform static code scanning.
 */
@Jsii(module = $Module.class, fqn = "cdk-codebuild-sonarcloud.CDKCodeBuildSonarcloud")
public class CDKCodeBuildSonarcloud extends Construct {

    /**
     * Used by the jsii runtime to wrap an object that already exists in the kernel, so no new
     * kernel object is created.
     */
    protected CDKCodeBuildSonarcloud(final JsiiObjectRef objRef) {
        super(objRef);
    }

    /**
     * Lets subclasses pick the initialization mode without this class calling the kernel itself.
     */
    protected CDKCodeBuildSonarcloud(final JsiiObject.InitializationMode initializationMode) {
        super(initializationMode);
    }

    /**
     * Creates a new instance of {@code CDKCodeBuildSonarcloud}.
     */
    public CDKCodeBuildSonarcloud(final @NotNull Construct scope, final @NotNull String id, final @NotNull CDKCodeBuildSonarcloudProps props) {
        // JSII mode leaves creation to the engine, which the next line asks to build the backing
        // object. A null scope, id or props throws NullPointerException before any kernel call.
        super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
        software.amazon.jsii.JsiiEngine.getInstance().createNewObject(this, new Object[] { java.util.Objects.requireNonNull(scope, "scope is required"), java.util.Objects.requireNonNull(id, "id is required"), java.util.Objects.requireNonNull(props, "props is required") });
    }

    /**
     * @return Represents the CodeBuild step.
     */
    public @NotNull CodeBuildAction getBuildAction() {
        // Fetched from the kernel on each call; nothing is cached on the Java side.
        return Kernel.get(this, "buildAction", NativeType.forClass(CodeBuildAction.class));
    }

    /**
     * A fluent builder for {@link io.github.vellefen.codebuildsonarcloud.CDKCodeBuildSonarcloud}.
     */
    public static final class Builder implements software.amazon.jsii.Builder<io.github.vellefen.codebuildsonarcloud.CDKCodeBuildSonarcloud> {
        private final software.constructs.Construct scope;
        private final java.lang.String id;
        /**
         * Collects the props fields. Nothing is checked until build().
         */
        private final io.github.vellefen.codebuildsonarcloud.CDKCodeBuildSonarcloudProps.Builder props;

        /**
         * @param scope Represents the scope for all the resources.
         * @param id This is a scope-unique id.
         */
        public static Builder create(final software.constructs.Construct scope, final java.lang.String id) {
            return new Builder(scope, id);
        }

        /**
         * The props builder starts empty. Leaving any of the three setters uncalled makes build()
         * throw NullPointerException.
         */
        private Builder(final software.constructs.Construct scope, final java.lang.String id) {
            this.scope = scope;
            this.id = id;
            this.props = new io.github.vellefen.codebuildsonarcloud.CDKCodeBuildSonarcloudProps.Builder();
        }

        /**
         * @param sonarOrganizationName Relates to the CodeBuild step.
         * @return {@code this}
         */
        public Builder sonarOrganizationName(final java.lang.String sonarOrganizationName) {
            this.props.sonarOrganizationName(sonarOrganizationName);
            return this;
        }

        /**
         * @param sonarProjectName Relates to the CodeBuild step.
         * @return {@code this}
         */
        public Builder sonarProjectName(final java.lang.String sonarProjectName) {
            this.props.sonarProjectName(sonarProjectName);
            return this;
        }

        /**
         * @param sourceOutput The source CodeBuild project output containing static content to be scanned by SonarCloud CLI.
         Used to scan code and properties, not the artifact.
         * @return {@code this}
         */
        public Builder sourceOutput(final software.amazon.awscdk.services.codepipeline.Artifact sourceOutput) {
            this.props.sourceOutput(sourceOutput);
            return this;
        }

        /**
         * @return a newly built instance of {@link io.github.vellefen.codebuildsonarcloud.CDKCodeBuildSonarcloud}.
         */
        @Override
        public io.github.vellefen.codebuildsonarcloud.CDKCodeBuildSonarcloud build() {
            // Arguments are evaluated first, so missing props fail here before the constructor
            // checks scope and id.
            return new io.github.vellefen.codebuildsonarcloud.CDKCodeBuildSonarcloud(
                this.scope,
                this.id,
                this.props.build()
            );
        }
    }
}
