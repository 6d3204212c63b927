/*
 * Builds a two-stage CodePipeline stack: an S3 source action writes the Source artifact, and the
 * SonarCloud construct's build action reads it in a Scan stage. The same Artifact object links the
 * two stages, so it must be passed both to the source action and to the construct. main
 * synthesizes the app and prints the stack's template as indented JSON, and the tests call
 * pipelineStack directly.
 */
package io.github.vellefen.codebuildsonarcloud.example;

import java.util.List;

import com.fasterxml.jackson.databind.ObjectMapper;

import io.github.vellefen.codebuildsonarcloud.CDKCodeBuildSonarcloud;
import software.amazon.awscdk.App;
import software.amazon.awscdk.Stack;
import software.amazon.awscdk.services.codepipeline.Artifact;
import software.amazon.awscdk.services.codepipeline.Pipeline;
import software.amazon.awscdk.services.codepipeline.StageOptions;
import software.amazon.awscdk.services.codepipeline.actions.S3SourceAction;
import software.amazon.awscdk.services.s3.Bucket;

/**
 * A CDK app with a pipeline that scans its source with SonarCloud.
 * Usage: ExampleApp &lt;sonarOrganizationName&gt; &lt;sonarProjectName&gt;; prints the synthesized template.
 */
public final class ExampleApp {

    /**
     * Adds to {@code app} a stack whose pipeline takes its source from an S3 bucket, then scans it with SonarCloud.
     */
    public static Stack pipelineStack(final App app, final String sonarOrganizationName, final String sonarProjectName) {
        final Stack stack = new Stack(app, "SonarCloudPipeline");
        final Artifact sourceOutput = new Artifact("Source");
        final Pipeline pipeline = Pipeline.Builder.create(stack, "Pipeline").build();
        // CodePipeline's S3 source needs a versioned bucket, and the action watches the object key
        // source.zip.
        pipeline.addStage(StageOptions.builder().stageName("Source").actions(List.of(S3SourceAction.Builder.create()
                .actionName("Source")
                .bucket(Bucket.Builder.create(stack, "SourceBucket").versioned(true).build())
                .bucketKey("source.zip")
                .output(sourceOutput)
                .build())).build());

        final CDKCodeBuildSonarcloud scan = CDKCodeBuildSonarcloud.Builder.create(stack, "SonarCloud")
                .sonarOrganizationName(sonarOrganizationName)
                .sonarProjectName(sonarProjectName)
                .sourceOutput(sourceOutput)
                .build();
        // The Scan stage is added after Source, so the artifact it consumes is produced earlier in
        // the pipeline.
        pipeline.addStage(StageOptions.builder().stageName("Scan").actions(List.of(scan.getBuildAction())).build());
        return stack;
    }

    public static void main(final String[] args) throws Exception {
        final App app = new App();
        // Both arguments are required; with fewer than two, this line throws
        // ArrayIndexOutOfBoundsException.
        final Stack stack = pipelineStack(app, args[0], args[1]);
        // The template is looked up by the stack's name in the synthesized cloud assembly.
        final Object template = app.synth().getStackByName(stack.getStackName()).getTemplate();
        System.out.println(new ObjectMapper().writerWithDefaultPrettyPrinter().writeValueAsString(template));
    }
}
