Feature: BaNCS cancellation and renewal

  Scenario: Cancel a policy
    Given Read the input data for the "BANCS" Application to verify "BANCS"
      | TestData | TC_CN_01 |
    And Get PolicyNumber for the product "PC_Chola"
    And Login into the application as "User1"
    And Select "Policy Management" menu
    And Click on the "Search Entity" tab
    And Enter Basic Search Details
    And Click on the "Search" Button
    And Click on the "policy Number" HyperLink
    And Verify Status is "Issued"
    And Click on the "Cancel" Button
    And Enter Termination Details
    And Click on "Approve" Button in Termination Details
    And Select "Policy Management" menu
    And Click on the "Search Entity" tab
    And Enter Basic Search Details
    And Click on the "Search" Button
    And Click on the "policy Number" HyperLink
    And Verify Status is "Cancelled"

  Scenario: Renew a policy through the batch jobs
    Given Read the input data for the "BANCS" Application to verify "BANCS"
      | TestData | TC_RN_01 |
    And Login into the application as "User1"
    And Select "Policy Management" menu
    And Click on the "Batch Jobs" tab
    And Enter the BatchJobs Details
    And back To HomePage
    And Select "Policy Management" menu
    And Click on the "Search Entity" tab
    And Enter Basic Search Details
    And Click on the "Search" Button
    And Click on the "RenewedProposalNumber" HyperLink
    And Verify Status is "Proposal"
    And Verify Sub-Status is "Renewal"
