import * as codebuild from 'aws-cdk-lib/aws-codebuild';
import * as codepipeline from 'aws-cdk-lib/aws-codepipeline';
import * as codepipeline_actions from 'aws-cdk-lib/aws-codepipeline-actions';
import { Construct } from 'constructs';

/**
 * The props need to drive the creation of the CodeBuild step and action.
 */
export interface CDKCodeBuildSonarcloudProps {
  /**
   * Relates to the CodeBuild step.
   */
  readonly sonarOrganizationName: string;

  /**
   * Relates to the CodeBuild step.
   */
  readonly sonarProjectName: string;

  /**
   * The source CodeBuild project output containing static content to be scanned by SonarCloud CLI.
   * Used to scan code and properties, not the artifact.
   */
  readonly sourceOutput: codepipeline.Artifact;
}

/**
 * Implements a CodeBuild step which runs SonarCloud CLI to perform static code scanning.
 */
export class CDKCodeBuildSonarcloud extends Construct {
  /**
   * Represents the CodeBuild step.
   */
  public readonly buildAction: codepipeline_actions.CodeBuildAction;

  /**
   * @param scope Represents the scope for all the resources.
   * @param id This is a scope-unique id.
   * @param props The props need to drive the creation of the CodeBuild step and action.
   */
  constructor(scope: Construct, id: string, props: CDKCodeBuildSonarcloudProps) {
    super(scope, id);

    const project = new codebuild.PipelineProject(this, 'SonarCloudScan', {
      environmentVariables: {
        // The token is read from the Secrets Manager secret `sonar-token`; CodeBuild grants its role read access to it.
        SONAR_TOKEN: { type: codebuild.BuildEnvironmentVariableType.SECRETS_MANAGER, value: 'sonar-token:SONAR_TOKEN' },
      },
      buildSpec: codebuild.BuildSpec.fromObject({
        version: '0.2',
        phases: {
          install: {
            commands: [
              'curl -sSLo /tmp/sonar-scanner.zip https://binaries.sonarsource.com/Distribution/sonar-scanner-cli/sonar-scanner-cli-5.0.1.3006-linux.zip',
              'unzip -q /tmp/sonar-scanner.zip -d /opt',
              'ln -s /opt/sonar-scanner-5.0.1.3006-linux/bin/sonar-scanner /usr/local/bin/sonar-scanner',
            ],
          },
          build: {
            commands: [
              `sonar-scanner -Dsonar.organization=${props.sonarOrganizationName} -Dsonar.projectKey=${props.sonarProjectName} -Dsonar.sources=. -Dsonar.host.url=https://sonarcloud.io`,
            ],
          },
        },
      }),
    });

    this.buildAction = new codepipeline_actions.CodeBuildAction({
      actionName: 'SonarCloudScan',
      project,
      input: props.sourceOutput,
    });
  }
}
