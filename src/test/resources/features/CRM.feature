Feature: CRM

  Scenario: The CRM shows a claim, its policy and customer as BaNCS does
    Given Read the input data for the "CRM" Application to verify "CRM"
      | TestData | TC_CRM_01 |
    And Login into the application as "User1"
    And Select "Claims" menu and Enter Claim Search
    And Get the Policy Details in Bancs
    And Login into the CRM application
    And Enter Policy Number and Search
    And Get the policy Details
    And Verify the policy Details
