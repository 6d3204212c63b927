/*
 * Registers the cdk-codebuild-sonarcloud jsii module, version 1.0.0, with the jsii runtime. It
 * names the module's bundled assembly and the aws-cdk and constructs modules it depends on, and it
 * maps jsii type names to the two Java classes.
 */
package io.github.vellefen.codebuildsonarcloud;

import static java.util.Arrays.asList;

import java.util.List;

import software.amazon.jsii.JsiiModule;

@software.amazon.jsii.Internal
public final class $Module extends JsiiModule {
    public $Module() {
        super("cdk-codebuild-sonarcloud", "1.0.0", $Module.class, "cdk-codebuild-sonarcloud@1.0.0.jsii.tgz");
    }

    @Override
    public List<Class<? extends JsiiModule>> getDependencies() {
        return asList(software.amazon.awscdk.$Module.class, software.constructs.$Module.class);
    }

    @Override
    protected Class<?> resolveClass(final String fqn) throws ClassNotFoundException {
        // Only the construct and its props type resolve; any other name raises
        // ClassNotFoundException, with the unknown name in the message.
        switch (fqn) {
            case "cdk-codebuild-sonarcloud.CDKCodeBuildSonarcloud": return io.github.vellefen.codebuildsonarcloud.CDKCodeBuildSonarcloud.class;
            case "cdk-codebuild-sonarcloud.CDKCodeBuildSonarcloudProps": return io.github.vellefen.codebuildsonarcloud.CDKCodeBuildSonarcloudProps.class;
            default: throw new ClassNotFoundException("Unknown JSII type: " + fqn);
        }
    }
}
