/*
 * Tests the SonarCloud scan construct by synthesizing stacks and matching their CloudFormation
 * templates with CDK assertions. One stack holds the construct alone, and another is the example
 * pipeline built by ExampleApp. A third test checks the props builder: it must reject each missing
 * field with a NullPointerException and produce value objects whose equals and hashCode agree.
 */
package io.github.vellefen.codebuildsonarcloud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import io.github.vellefen.codebuildsonarcloud.example.ExampleApp;
import software.amazon.awscdk.App;
import software.amazon.awscdk.Stack;
import software.amazon.awscdk.assertions.Match;
import software.amazon.awscdk.assertions.Template;
import software.amazon.awscdk.services.codepipeline.Artifact;

class CDKCodeBuildSonarcloudTest {

    @Test
    void addsAScanProjectThatReadsItsTokenFromSecretsManager() {
        final Stack stack = new Stack();
        new CDKCodeBuildSonarcloud(stack, "Scan", CDKCodeBuildSonarcloudProps.builder()
                .sonarOrganizationName("my-org")
                .sonarProjectName("my-project")
                .sourceOutput(new Artifact("Source"))
                .build());

        final Template template = Template.fromStack(stack);
        // The regexp escapes the dots and ends on a double quote, so the host URL must be the last
        // text of the scanner command inside the buildspec string. The token comes from the secret
        // sonar-token, JSON key SONAR_TOKEN, in CodeBuild's secret-id:json-key form.
        template.hasResourceProperties("AWS::CodeBuild::Project", Map.of(
                "Source", Map.of("BuildSpec", Match.stringLikeRegexp("sonar-scanner -Dsonar.organization=my-org -Dsonar.projectKey=my-project "
                        + "-Dsonar.sources=\\. -Dsonar.host.url=https://sonarcloud\\.io\"")),
                "Environment", Map.of("EnvironmentVariables", List.of(
                        Map.of("Name", "SONAR_TOKEN", "Type", "SECRETS_MANAGER", "Value", "sonar-token:SONAR_TOKEN")))));
        // The six ? wildcards in the granted ARN cover the random suffix that Secrets Manager
        // appends to secret ARNs, so the role can read the secret by name. The ARN is an Fn::Join
        // with an empty separator, so only its trailing piece is matched.
        template.hasResourceProperties("AWS::IAM::Policy", Map.of("PolicyDocument", Map.of("Statement", Match.arrayWith(List.of(Match.objectLike(Map.of(
                "Action", "secretsmanager:GetSecretValue",
                "Resource", Map.of("Fn::Join", List.of("", Match.arrayWith(List.of(":secret:sonar-token-??????")))))))))));
    }

    @Test
    void builtConstructsBuildActionScansThePipelineSource() {
        final Template template = Template.fromStack(ExampleApp.pipelineStack(new App(), "my-org", "my-project"));
        template.hasResourceProperties("AWS::CodeBuild::Project", Map.of(
                "Source", Map.of("BuildSpec", Match.stringLikeRegexp("-Dsonar.organization=my-org -Dsonar.projectKey=my-project "))));

        // Takes the logical ID of the first CodeBuild project in the template. The Ref check below
        // then requires the Scan stage's CodeBuild action to point at that project and to read the
        // Source artifact.
        final String project = template.findResources("AWS::CodeBuild::Project").keySet().iterator().next();
        template.hasResourceProperties("AWS::CodePipeline::Pipeline", Map.of("Stages", Match.arrayWith(List.of(Match.objectLike(Map.of(
                "Name", "Scan",
                "Actions", List.of(Map.of(
                        "ActionTypeId", Map.of("Category", "Build", "Provider", "CodeBuild"),
                        "InputArtifacts", List.of(Map.of("Name", "Source")),
                        "Configuration", Map.of("ProjectName", Map.of("Ref", project))))))))));
    }

    @Test
    void propsRequireEachFieldAndCompareByValue() {
        final Artifact source = new Artifact("Source");
        // Each builder leaves out exactly one field, and the expected message is that field's name
        // followed by "is required".
        assertRequired("sonarOrganizationName", () -> CDKCodeBuildSonarcloudProps.builder().sonarProjectName("p").sourceOutput(source).build());
        assertRequired("sonarProjectName", () -> CDKCodeBuildSonarcloudProps.builder().sonarOrganizationName("o").sourceOutput(source).build());
        assertRequired("sourceOutput", () -> CDKCodeBuildSonarcloudProps.builder().sonarOrganizationName("o").sonarProjectName("p").build());

        // All three props share one Artifact instance, so equality here depends on the string
        // fields alone. Changing only the project name must break equality.
        final CDKCodeBuildSonarcloudProps props = CDKCodeBuildSonarcloudProps.builder()
                .sonarOrganizationName("o").sonarProjectName("p").sourceOutput(source).build();
        final CDKCodeBuildSonarcloudProps same = CDKCodeBuildSonarcloudProps.builder()
                .sonarOrganizationName("o").sonarProjectName("p").sourceOutput(source).build();
        assertEquals(props, same);
        assertEquals(props.hashCode(), same.hashCode());
        assertNotEquals(props, CDKCodeBuildSonarcloudProps.builder()
                .sonarOrganizationName("o").sonarProjectName("other").sourceOutput(source).build());
    }

    private static void assertRequired(final String field, final Executable build) {
        assertEquals(field + " is required", assertThrows(NullPointerException.class, build).getMessage());
    }
}
