package io.github.vellefen.codebuildsonarcloud;

import org.jetbrains.annotations.NotNull;

import software.amazon.awscdk.services.codepipeline.Artifact;
import software.amazon.jsii.Jsii;
import software.amazon.jsii.Kernel;
import software.amazon.jsii.NativeType;

/**
 * The props need to drive the creation of the CodeBuild step and action.
 */
@Jsii(module = $Module.class, fqn = "cdk-codebuild-sonarcloud.CDKCodeBuildSonarcloudProps")
@software.amazon.jsii.Jsii.Proxy(CDKCodeBuildSonarcloudProps.Jsii$Proxy.class)
public interface CDKCodeBuildSonarcloudProps extends software.amazon.jsii.JsiiSerializable {

    /**
     * Relates to the CodeBuild step.
     */
    @NotNull String getSonarOrganizationName();

    /**
     * Relates to the CodeBuild step.
     */
    @NotNull String getSonarProjectName();

    /**
     * The source CodeBuild project output containing static content to be scanned by SonarCloud CLI.
     * Used to scan code and properties, not the artifact.
     */
    @NotNull Artifact getSourceOutput();

    /**
     * @return a {@link Builder} of {@link CDKCodeBuildSonarcloudProps}
     */
    static Builder builder() {
        return new Builder();
    }

    /**
     * A builder for {@link CDKCodeBuildSonarcloudProps}
     */
    final class Builder implements software.amazon.jsii.Builder<CDKCodeBuildSonarcloudProps> {
        /**
         * Package-private so the proxy constructor can read them directly; null means not set yet.
         */
        java.lang.String sonarOrganizationName;
        java.lang.String sonarProjectName;
        Artifact sourceOutput;

        /**
         * Sets the value of {@link CDKCodeBuildSonarcloudProps#getSonarOrganizationName}
         * @param sonarOrganizationName Relates to the CodeBuild step. This parameter is required.
         * @return {@code this}
         */
        public Builder sonarOrganizationName(java.lang.String sonarOrganizationName) {
            this.sonarOrganizationName = sonarOrganizationName;
            return this;
        }

        /**
         * Sets the value of {@link CDKCodeBuildSonarcloudProps#getSonarProjectName}
         * @param sonarProjectName Relates to the CodeBuild step. This parameter is required.
         * @return {@code this}
         */
        public Builder sonarProjectName(java.lang.String sonarProjectName) {
            this.sonarProjectName = sonarProjectName;
            return this;
        }

        /**
         * Sets the value of {@link CDKCodeBuildSonarcloudProps#getSourceOutput}
         * @param sourceOutput The source CodeBuild project output containing static content to be scanned by SonarCloud CLI.
         *                     Used to scan code and properties, not the artifact. This parameter is required.
         * @return {@code this}
         */
        public Builder sourceOutput(Artifact sourceOutput) {
            this.sourceOutput = sourceOutput;
            return this;
        }

        /**
         * Builds the configured instance.
         * @return a new instance of {@link CDKCodeBuildSonarcloudProps}
         * @throws NullPointerException if any required attribute was not provided
         */
        @Override
        public CDKCodeBuildSonarcloudProps build() {
            // Fields are copied into the proxy, so later setter calls on this builder do not
            // change an instance already built. The same builder can build again.
            return new Jsii$Proxy(this);
        }
    }

    /**
     * An implementation for {@link CDKCodeBuildSonarcloudProps}
     */
    final class Jsii$Proxy extends software.amazon.jsii.JsiiObject implements CDKCodeBuildSonarcloudProps {
        private final java.lang.String sonarOrganizationName;
        private final java.lang.String sonarProjectName;
        private final Artifact sourceOutput;

        /**
         * Constructor that initializes the object based on literal property values passed by the {@link CDKCodeBuildSonarcloudProps}
         */
        protected Jsii$Proxy(CDKCodeBuildSonarcloudProps.Builder builder) {
            // Each field is checked in declaration order, so the message names the first missing
            // one. Builder-built instances therefore never hold nulls.
            super(software.amazon.jsii.JsiiObject.InitializationMode.JSII);
            this.sonarOrganizationName = java.util.Objects.requireNonNull(builder.sonarOrganizationName, "sonarOrganizationName is required");
            this.sonarProjectName = java.util.Objects.requireNonNull(builder.sonarProjectName, "sonarProjectName is required");
            this.sourceOutput = java.util.Objects.requireNonNull(builder.sourceOutput, "sourceOutput is required");
        }

        /**
         * Used by jsii to construct an instance of this class from a Kernel-managed object reference
         * @param objRef the reference
         */
        protected Jsii$Proxy(final software.amazon.jsii.JsiiObjectRef objRef) {
            // Values are read from the kernel once, here, and are not checked for null on this
            // path.
            super(objRef);
            this.sonarOrganizationName = Kernel.get(this, "sonarOrganizationName", NativeType.forClass(java.lang.String.class));
            this.sonarProjectName = Kernel.get(this, "sonarProjectName", NativeType.forClass(java.lang.String.class));
            this.sourceOutput = Kernel.get(this, "sourceOutput", NativeType.forClass(Artifact.class));
        }

        @Override
        public final java.lang.String getSonarOrganizationName() {
            return this.sonarOrganizationName;
        }

        @Override
        public final java.lang.String getSonarProjectName() {
            return this.sonarProjectName;
        }

        @Override
        public final Artifact getSourceOutput() {
            return this.sourceOutput;
        }

        @Override
        public com.fasterxml.jackson.databind.JsonNode $jsii$toJson() {
            final com.fasterxml.jackson.databind.ObjectMapper om = software.amazon.jsii.JsiiObjectMapper.INSTANCE;

            final com.fasterxml.jackson.databind.node.ObjectNode data = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();

            data.set("sonarOrganizationName", om.valueToTree(this.getSonarOrganizationName()));
            data.set("sonarProjectName", om.valueToTree(this.getSonarProjectName()));
            data.set("sourceOutput", om.valueToTree(this.getSourceOutput()));

            final com.fasterxml.jackson.databind.node.ObjectNode struct = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            struct.set("fqn", om.valueToTree("cdk-codebuild-sonarcloud.CDKCodeBuildSonarcloudProps"));
            struct.set("data", data);

            final com.fasterxml.jackson.databind.node.ObjectNode obj = com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode();
            obj.set("$jsii.struct", struct);

            return obj;
        }

        @Override
        public final boolean equals(final Object o) {
            if (this == o) return true;
            // Comparing getClass means only another proxy can be equal. A different implementation
            // of the interface with the same values is not.
            if (o == null || getClass() != o.getClass()) return false;

            final CDKCodeBuildSonarcloudProps.Jsii$Proxy that = (CDKCodeBuildSonarcloudProps.Jsii$Proxy) o;

            // Dereferences the fields without null checks, which relies on the non-null rule from
            // the builder constructor.
            if (!sonarOrganizationName.equals(that.sonarOrganizationName)) return false;
            if (!sonarProjectName.equals(that.sonarProjectName)) return false;
            return this.sourceOutput.equals(that.sourceOutput);
        }

        @Override
        public final int hashCode() {
            // Uses the same fields as equals, in the same order, so equal instances get equal
            // hashes. The factor 31 makes the result depend on field order.
            int result = this.sonarOrganizationName.hashCode();
            result = 31 * result + (this.sonarProjectName.hashCode());
            result = 31 * result + (this.sourceOutput.hashCode());
            return result;
        }
    }
}
